/*
 * Fills a lazy staggered grid with the given items. It picks each item's span through a full-line
 * selector and wraps each item's content in horizontal padding converted from pixels to dp.
 */
package app.feature.sortandfilter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class StaggeredGridContent(
    private val items: List<DynamicContent>,
    private val fullWidth: Boolean,
    private val density: Density,
    private val spacing: Float,
) : (LazyStaggeredGridScope) -> Unit {

    override operator fun invoke(
        p1: LazyStaggeredGridScope,
    ) {
        // The selector is built on each invocation from the grid-wide flag, so a false flag keeps
        // every item in a single lane.
        val fullLineSelector = FullLineSpanSelector(fullLine = fullWidth)
        p1.items(
            items = items,
            span = fullLineSelector,
        ) { item ->
            // Items that ignore the edge padding are drawn without the spacing around them
            val edgePadding = if (item.ignoreEdgePadding) 0.dp else with(density) { spacing.toDp() }
            // The padding goes on both sides. For example, a spacing of 32f at density 2 gives
            // 16.dp on the left and 16.dp on the right.
            Box(modifier = Modifier.padding(horizontal = edgePadding)) {
                item.content()
            }
        }
    }
}
