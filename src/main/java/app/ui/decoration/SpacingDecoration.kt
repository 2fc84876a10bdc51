/*
 * Reserves space around RecyclerView items through getItemOffsets, choosing grid or linear rules
 * by layout manager type. Each half of the given spacing is rounded to whole pixels once. Grids
 * put the Y half at row edges and spread the sum of both halves across spans, while linear lists
 * put that sum on both sides of every inner gap. The outer edges of the list get no offset. The
 * nested EdgeFlags type decides which sides of a grid cell face another cell, and
 * DividerDecoration reuses it to place its lines.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Each spacing is halved and rounded: 3f gives 2 because 1.5 rounds up, and 0f gives 0.
 */
open class SpacingDecoration(
    spacingX: Float,
    spacingY: Float
): RecyclerView.ItemDecoration() {
    private val halfSpacingX = (spacingX / 2.0).roundToInt()
    private val halfSpacingY = (spacingY / 2.0).roundToInt()

    sealed class SpacingConfig<T: RecyclerView.LayoutManager> {
        class GridSpacing(
            val spacing: Int,
            val edgeSpacing: Int
        ): SpacingConfig<GridLayoutManager>() {
            /**
             * One shared instance, rewritten on every call to computeOffsets.
             */
            val edgeFlags = EdgeFlags()

            fun computeOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
                layoutManager: GridLayoutManager
            ) {
                val childIndex = parent.getChildAdapterPosition(view)
                val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(
                    childIndex,
                    layoutManager.spanCount
                )
                val spanSize = layoutManager.spanSizeLookup.getSpanSize(childIndex)
                // Divisor for spreading spacing across columns, equal to spanCount.
                // Full-span items have their left and right flags both false, so they get no
                // offsets on those sides.
                val verticalPosition = layoutManager.spanCount

                // Flags must be computed before the offsets below read them.
                edgeFlags.computeEdges(
                    view = view,
                    parent = parent,
                    layoutManager = layoutManager
                )

                // In vertical grids each row gets edgeSpacing above and below, except above the
                // first row and below the last.
                if (layoutManager.orientation == RecyclerView.VERTICAL) {
                    outRect.top = if (edgeFlags.includeTop) edgeSpacing else 0
                    outRect.bottom = if (edgeFlags.includeBottom) edgeSpacing else 0
                    // Integer shares make each inner gap equal spacing. With spacing 4 and 3
                    // single-span columns (divisor 3): col0 right 3 and col1 left 1 make 4; col1
                    // right 2 and col2 left 2 make 4.
                    outRect.left = if (edgeFlags.includeLeft) spanIndex * spacing / verticalPosition else 0
                    outRect.right = if (edgeFlags.includeRight) spacing - (spanIndex + spanSize) * spacing / verticalPosition else 0
                } else {
                    // Horizontal grids swap the axes: edgeSpacing goes between span groups, and
                    // shares of spacing go between the stacked spans.
                    outRect.left = if (edgeFlags.includeLeft) edgeSpacing else 0
                    outRect.right = if (edgeFlags.includeRight) edgeSpacing else 0
                    outRect.top = if (edgeFlags.includeTop) spanIndex * spacing / verticalPosition else 0
                    outRect.bottom = if (edgeFlags.includeBottom) spacing - (spanIndex + spanSize) * spacing / verticalPosition else 0
                }
            }

            /**
             * Marks which sides of a cell face another cell. computeEdges sets every flag on each
             * call, so the initial true values only hold before the first call.
             */
            class EdgeFlags {
                var includeTop = true
                var includeBottom = true
                var includeLeft = true
                var includeRight = true

                fun computeEdges(
                    view: View,
                    parent: RecyclerView,
                    layoutManager: GridLayoutManager
                ) {
                    val childIndex = parent.getChildAdapterPosition(view)
                    // With no adapter, position 0 counts as the last item.
                    val lastItemIndex = parent.adapter?.let { it.itemCount - 1 } ?: 0
                    val spanIndex = layoutManager.spanSizeLookup.getSpanGroupIndex(
                        childIndex,
                        layoutManager.spanCount
                    )
                    val lastSpanIndex = layoutManager.spanSizeLookup.getSpanGroupIndex(
                        lastItemIndex,
                        layoutManager.spanCount
                    )
                    val horizontalPosition = spanIndex
                    val lastHorizontalPosition = lastSpanIndex
                    // isLastHorizontal and isLast are the same test: the item sits in the same
                    // span group as the final adapter item.
                    val isLastHorizontal = horizontalPosition == lastHorizontalPosition
                    val isFirst = horizontalPosition == 0
                    val isLast = horizontalPosition == lastHorizontalPosition
                    val verticalPosition =
                        layoutManager.spanSizeLookup.getSpanIndex(childIndex, layoutManager.spanCount)
                    val spanSize = layoutManager.spanSizeLookup.getSpanSize(childIndex)
                    val isFirstVertical = verticalPosition == 0
                    // True when the item's spans reach the last span. In a 3-span grid, an item at
                    // span 1 with size 2 gives 1 == 3 - 1 - 1.
                    val isLastVertical = verticalPosition == layoutManager.spanCount - 1 - (spanSize - 1)
                    // Vertical grids map span groups to top and bottom and spans to left and
                    // right; horizontal grids swap them.
                    if (layoutManager.orientation == RecyclerView.VERTICAL) {
                        includeTop = !isFirst
                        includeBottom = !isLastHorizontal
                        includeLeft = !isFirstVertical
                        includeRight = !isLastVertical
                    } else {
                        includeLeft = !isFirst
                        includeRight = !isLast
                        includeTop = !isFirstVertical
                        includeBottom = !isLastVertical
                    }
                }
            }
        }

        class LinearSpacing(
            val spacing: Int
        ): SpacingConfig<LinearLayoutManager>()
    }

    /**
     * edgeSpacing takes only the Y half. For DividerDecoration, where spacingX is 0, both values
     * equal the rounded half of the divider size.
     */
    private val gridSpacing by lazy {
        SpacingConfig.GridSpacing(
            spacing = halfSpacingY + halfSpacingX,
            edgeSpacing = halfSpacingY
        )
    }

    private val linearSpacing by lazy {
        SpacingConfig.LinearSpacing(
            spacing = halfSpacingY + halfSpacingX
        )
    }

    /**
     * Final, so subclasses such as DividerDecoration can draw in the reserved space but cannot
     * change it.
     */
    final override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                (gridSpacing as SpacingConfig.GridSpacing).computeOffsets(
                    outRect = outRect,
                    view = view,
                    parent = parent,
                    state = state,
                    layoutManager = layoutManager
                )
            }
            is LinearLayoutManager -> {
                val config = linearSpacing as SpacingConfig.LinearSpacing
                // Only the scroll-axis sides are set below; the cross-axis sides of outRect are
                // left untouched.
                val position = parent.getChildAdapterPosition(view)
                val lastItemIndex = parent.adapter?.let { it.itemCount - 1 } ?: 0
                val isFirstItem = position == 0
                val isLastItem = position == lastItemIndex

                val isVertical = layoutManager.orientation == RecyclerView.VERTICAL
                val spacing = config.spacing
                if (isVertical) {
                    // Each inner gap gets spacing from both neighbours, so a 2 px divider gives
                    // spacing 1 on each side and a 2 px gap.
                    outRect.top = if (isFirstItem) 0 else spacing
                    outRect.bottom = if (isLastItem) 0 else spacing
                } else {
                    outRect.left = if (isFirstItem) 0 else spacing
                    outRect.right = if (isLastItem) 0 else spacing
                }
            }
            else -> {
                // Throws IllegalStateException for any other layout manager, or when none is set.
                error("${this::class.java.name}: Unsupported layout manager type - '${parent.layoutManager?.javaClass?.name.orEmpty()}'")
            }
        }

    }
}
