/*
 * Draws one game logo button in the horizontal selector row. The button scales up while its index
 * equals the shared selected index. It passes the shared index map to ItemWidthMeasurer when
 * positioned, and on click runs GameSelectorRowClickAction with the pager, selected index and
 * coroutine scope. DrawGameSelectorScrollEffect reads the same index map and selected index, so
 * this item feeds the values that effect scrolls by.
 */
package com.va.lottery.feature.dashboard.composables.winning_numbers

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.composables.DashboardWinningNumbersUiModel
import app.composables.GraphicsScaleBlock
import app.composables.ItemWidthMeasurer
import kotlinx.coroutines.CoroutineScope

/**
 * items and labels are both read at the same index, so each list must be at least as long as the
 * row's item count, or drawing that item throws.
 */
class DrawGameSelectorRowItemContent(
    private val items: List<DashboardWinningNumbersUiModel>,
    private val density: Density,
    private val padding: PaddingValues,
    private val labels: List<DashboardWinningNumbersUiModel>,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
    private val selectedIndex: MutableIntState,
    private val indexMap: SnapshotStateMap<Int, Int>,
) {

    /**
     * The selected state is read from selectedIndex.intValue, so a change of selection recomposes
     * the visible items. The scale target is 1.1 for the selected index and 1 for every other
     * index.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) = with(scope) {
        val itemData = items[index]
        // The selected game logo is drawn slightly enlarged.
        val animatedScale = animateFloatAsState(
            targetValue = if (index == selectedIndex.intValue) 1.1f else 1f
        )
        // The selected and text colours keep their defaults; the logo and name come from labels at
        // the same index.
        DrawGameLogoButton(
            modifier = Modifier
                .padding(end = 4.dp)
                .graphicsLayer(remember(animatedScale) { GraphicsScaleBlock(animatedScale) })
                .onGloballyPositioned(
                    remember(index, density, padding) {
                        // Remembered with index, density and padding as keys, so the measurer is
                        // rebuilt only when one of these changes. A different indexMap instance
                        // alone does not rebuild it.
                        ItemWidthMeasurer(
                            measuredWidths = indexMap,
                            index = index,
                            density = density,
                            contentPadding = padding
                        )
                    }
                ),
            imageUrl = labels[index].logoUrl,
            fallbackText = labels[index].name,
            selected = index == selectedIndex.intValue,
            onClick = remember(index, pagerState, coroutineScope) {
                // Keyed on index, pager state and scope; selectedIndex is captured but is not a
                // key. A bound reference to the remembered action's invoke becomes the click
                // handler.
                GameSelectorRowClickAction(index, pagerState, selectedIndex, coroutineScope)
            }::invoke
        )
    }
}
