/*
 * Shows a list of DynamicContent items in a vertical staggered grid, with one lane on phones and
 * `columns` lanes on tablets. An item flagged ignoreEdgePadding spans the full line on tablets. A
 * custom layout also lets it measure wider than its lane by the horizontal content padding on both
 * sides. The item lambda is remembered so the grid keeps the same content block between
 * recompositions unless its inputs change. buildItems collects items from a DynamicContentBuilder
 * block into a list for the `content` parameter.
 */
package com.va.lottery.feature.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.feature.sortandfilter.DynamicContent
import app.feature.sortandfilter.DynamicContentBuilder
import app.helpers.isTablet

@Composable
fun DynamicScreenContent(
    modifier: Modifier = Modifier,
    content: List<DynamicContent>,
    state: LazyStaggeredGridState,
    columns: Int =2,
    bottomPadding: Dp = 16.dp,
    spacing: Dp = 16.dp,
    horizontalPadding: Dp = 16.dp,
    connection: NestedScrollConnection? = null,
) {

    // This one flag sets both the column count and whether ignoreEdgePadding items take the full
    // line.
    val tablet = isTablet()
    val density = LocalDensity.current

    // The keys cover every value the lambda captures. If one were left out, the lambda would keep
    // using an old value after that input changed.
    val itemContent: LazyStaggeredGridScope.() -> Unit =
        remember(content, tablet, density, horizontalPadding) {
        {
            items(
                items = content,
                span = { item ->
                    if (tablet && item.ignoreEdgePadding) StaggeredGridItemSpan.FullLine
                    else StaggeredGridItemSpan.SingleLane
                },
            ) { item ->
                val content = item.content

                if (item.ignoreEdgePadding)
                    Box(
                        modifier = Modifier
                            // Lets the item measure wider than its lane by the horizontal padding on both sides
                            .layout { measurable, constraints ->
                                val p = with(density) { horizontalPadding.toPx().toInt() }

                                // Only maxWidth is raised; minWidth and the height limits stay as
                                // the grid gave them.
                                val newConstraints = constraints.copy(
                                    maxWidth = constraints.maxWidth + 2 * p,
                                )

                                val placeable = measurable.measure(newConstraints)
                                // Reports the widened size and places the child at this layout's
                                // origin.
                                layout(placeable.width, placeable.height) {
                                    placeable.place(0, 0)
                                }
                            },
                        content = { content() }
                    )
                else content()
            }
        }
    }

    // Phones always get a single column, whatever `columns` is.
    val columnCount = StaggeredGridCells.Fixed(
        if (tablet) columns else 1
    )

    // The horizontal padding is the same value by which ignoreEdgePadding items are widened. The
    // top padding is zero.
    val contentPadding = PaddingValues(
        start = horizontalPadding, end = horizontalPadding,
        bottom = bottomPadding, top = 0.dp
    )

    // The same spacing is also used as verticalItemSpacing below, so gaps are equal in both
    // directions.
    val spaceBy = Arrangement.spacedBy(spacing)

    // nestedScroll is added only when a connection is given, and both branches add fillMaxWidth
    // after the caller's modifier.
    val itemModifier = if (connection != null) {
        modifier
            .fillMaxWidth()
            .nestedScroll(connection)
    } else {
        modifier
            .fillMaxWidth()
    }

    LazyVerticalStaggeredGrid(
        columns = columnCount,
        modifier = itemModifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = false,
        verticalItemSpacing = spacing,
        horizontalArrangement = spaceBy,
        content = itemContent
    )
}

/**
 * Runs the block on a new builder and returns a copy of the items it collected.
 */
fun buildItems(block: DynamicContentBuilder.() -> Unit) =
    DynamicContentBuilder().apply(block).items.toList()
