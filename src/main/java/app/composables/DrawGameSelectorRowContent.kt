/*
 * Builds the items of a lazy row of draw game selectors. DrawGameSelectorRowContent holds
 * everything the row needs and, being a (LazyListScope) -> Unit, can be passed straight as the
 * lazy list's content. Invoking it forwards its fields to drawGameSelectorRowItems, which adds one
 * item per draw.
 */
package app.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Density
import com.va.lottery.feature.dashboard.composables.winning_numbers.DrawGameSelectorRowItemContent
import com.va.lottery.feature.dashboard.composables.winning_numbers.DrawGameSelectorRowKey
import kotlinx.coroutines.CoroutineScope

private fun LazyListScope.drawGameSelectorRowItems(
    draws: List<DashboardWinningNumbersUiModel>,
    density: Density,
    contentPadding: PaddingValues,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    selectedIndex: MutableIntState,
    measuredWidths: SnapshotStateMap<Int, Int>
) {
    // Built once per call and shared by every item, so all items read and write the same pager
    // state, selected index and width map.
    val itemContent = DrawGameSelectorRowItemContent(draws, density, contentPadding, draws, pagerState,
        coroutineScope, selectedIndex, measuredWidths)
    // DrawGameSelectorRowKey(draws) serves as the per-index content type function; an empty list
    // adds no items.
    items(draws.size, contentType = DrawGameSelectorRowKey(draws)) { index -> itemContent(this, index) }
}

class DrawGameSelectorRowContent(
    val draws: List<DashboardWinningNumbersUiModel>,
    val density: Density,
    val contentPadding: PaddingValues,
    val pagerState: PagerState,
    val coroutineScope: CoroutineScope,
    val selectedIndex: MutableIntState,
    val itemWidths: SnapshotStateMap<Int, Int>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // itemWidths is passed on under the name measuredWidths.
        scope.drawGameSelectorRowItems(
            draws = draws,
            density = density,
            contentPadding = contentPadding,
            pagerState = pagerState,
            coroutineScope = coroutineScope,
            selectedIndex = selectedIndex,
            measuredWidths = itemWidths
        )
    }
}
