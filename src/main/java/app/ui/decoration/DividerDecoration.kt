/*
 * Draws filled rectangles between RecyclerView items, and its SpacingDecoration parent reserves
 * room for them by using the divider dimension as the vertical spacing. onDraw picks a
 * configuration by layout manager type. Grid items get a line centred on their right and bottom
 * decorated edges. Linear items get a band ending at their trailing edge along the scroll axis.
 * Both configurations are built lazily around the same GradientDrawable, and each keeps one Rect
 * that every child overwrites in turn. A caller predicate and an optional view type list decide
 * which items get a divider.
 */
package app.ui.decoration

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.va.lottery.R
import kotlin.math.roundToInt

/**
 * offset insets the lines from cell or list edges and is added to the band size in linear lists.
 * shouldShowDividerAfter receives the span group and last span in grids, and the adapter position
 * and 0 in linear lists.
 */
class DividerDecoration(
    context: Context,
    resources: Resources,
    private val offset: Float = 0f,
    onlyCertainViewTypes: List<Int> = emptyList(),
    /**
     * Decides, for the given pair of positions, whether a divider is drawn after the item.
     */
    private val shouldShowDividerAfter: (Int, Int) -> Boolean = { _, _ -> true }
) : SpacingDecoration(
    spacingX = 0f,
    spacingY = resources.getDimension(R.dimen.divider_size)
) {
    // This is the same dimension passed up as spacingY, so the reserved gap and the drawn line
    // come from one value.
    private val dividerSize = resources.getDimension(R.dimen.divider_size)
    private val visible = true
    // When non-empty, vertical linear lists only draw between two neighbours whose view types are
    // both listed. Horizontal lists and grids ignore it.
    private val viewTypes = onlyCertainViewTypes

    // One drawable is shared by both configurations and by both grid edges. Its bounds are reset
    // before every draw call, so the draws must stay sequential.
    private val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE

        setColor(ContextCompat.getColor(context, R.color.divider_color))
    }

    private sealed class DividerConfig<T : RecyclerView.LayoutManager> {
        class LinearDividerConfig(
            val divider: GradientDrawable,
            val dividerSize: Int,
            val startInset: Int,
            val viewTypes: List<Int>,
            val shouldShowDividerAfter: (Int, Int) -> Boolean
        ) : DividerConfig<LinearLayoutManager>() {
            /**
             * Scratch rect that getDecoratedBoundsWithMargins fills for each child in turn during
             * onDraw.
             */
            val bounds = Rect()
        }

        /**
         * @param startDivider The divider drawn along the bottom edge of each cell.
         * @param topDivider The divider drawn along the right edge of each cell.
         */
        class GridDividerConfig(
            val startDivider: GradientDrawable?,
            val topDivider: GradientDrawable?,
            val dividerThickness: Int,
            val endInset: Int,
            val startInset: Int,
            val shouldShowDividerAfter: (Int, Int) -> Boolean
        ) : DividerConfig<GridLayoutManager>() {
            val bounds = Rect()
            /**
             * Reused flag holder; computeEdges rewrites all four flags for each child before they
             * are read.
             */
            val edgeFlags = SpacingConfig.GridSpacing.EdgeFlags()
        }
    }

    private val gridConfig by lazy {
        DividerConfig.GridDividerConfig(
            endInset = offset.roundToInt(),
            startInset = offset.roundToInt() + dividerSize.roundToInt(),
            topDivider = drawable,
            startDivider = drawable,
            dividerThickness = dividerSize.roundToInt(),
            shouldShowDividerAfter = shouldShowDividerAfter ?: { _, _ -> true }
        )
    }

    // Here dividerSize is the full band thickness, so offset 4 and a 2 px divider give a 6 px
    // band. In vertical lists startInset trims the left and right ends by the offset.
    private val linearConfig by lazy {
        DividerConfig.LinearDividerConfig(
            divider = drawable,
            dividerSize =
                if (visible) offset.roundToInt() + dividerSize.roundToInt() else offset.roundToInt(),
            startInset = offset.roundToInt(),
            viewTypes = this.viewTypes,
            shouldShowDividerAfter = shouldShowDividerAfter
        )
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // GridLayoutManager is a subclass of LinearLayoutManager, so the grid case must be tested
        // first or grids would take the linear path.
        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                val config = gridConfig as DividerConfig.GridDividerConfig
                c.save()

                // Children are drawn in adapter order, so where lines overlap, later items paint
                // over earlier ones.
                parent
                    .childSequence()
                    .sortedBy { (childIndex, _) -> childIndex }
                    .forEach { (_, child) ->
                        val edgeFlags = config.edgeFlags
                        // Flags must be refreshed before use; they decide which of the two edges
                        // of this child get a line.
                        edgeFlags.computeEdges(child, parent, layoutManager)
                        val bounds = config.bounds
                        parent.getDecoratedBoundsWithMargins(child, bounds)
                        val childIndex = parent.getChildAdapterPosition(child)
                        // The predicate receives the span group and the last span the item covers.
                        // For example, in a 3-span grid an item at span 1 with size 2 reports 2.
                        val horizontalPosition =
                            layoutManager.spanSizeLookup.getSpanGroupIndex(childIndex, layoutManager.spanCount)
                        // Last span occupied by this item
                        val verticalPosition =
                            layoutManager.spanSizeLookup.getSpanIndex(childIndex, layoutManager.spanCount) +
                                    layoutManager.spanSizeLookup.getSpanSize(childIndex) - 1
                        val shouldShowDivider =
                            config.shouldShowDividerAfter(horizontalPosition, verticalPosition)

                        // includeRight is false for the outermost items on that side, as set by
                        // computeEdges, so the outer border stays bare.
                        if (edgeFlags.includeRight) {
                            val dividerSize = config.dividerThickness
                            config.topDivider?.takeIf { shouldShowDivider }?.let { divider ->
                                val top = child.translationY.roundToInt()
                                // Centres the line on the right decorated edge, following any
                                // running translation. A 3 px line rounds 1.5 up to 2, so it
                                // starts 2 px left of the edge.
                                val left =
                                    bounds.right + child.translationX.roundToInt() - (dividerSize / 2.0).roundToInt()
                                divider.setBounds(
                                    left,
                                    bounds.top + top + config.startInset,
                                    left + dividerSize,
                                    bounds.bottom + top - config.startInset
                                )
                                divider.draw(c)
                            }
                        }

                        // The bottom line follows the same rule, centred on the decorated bottom
                        // edge and skipped for the last span group.
                        if (edgeFlags.includeBottom) {
                            val dividerSize = config.dividerThickness
                            config.startDivider?.takeIf { shouldShowDivider }?.let { divider ->
                                val left = child.translationX.roundToInt()
                                val top =
                                    bounds.bottom + child.translationY.roundToInt() - (dividerSize / 2.0).roundToInt()
                                divider.setBounds(
                                    bounds.left + left + config.endInset,
                                    top,
                                    bounds.right + left - config.endInset,
                                    top + dividerSize
                                )
                                divider.draw(c)
                            }
                        }
                    }
                // Pairs with the save above; the grid path applies no clip in between.
                c.restore()
            }
            is LinearLayoutManager -> {
                val config = linearConfig as DividerConfig.LinearDividerConfig
                val divider = config.divider
                val dividerSize = config.dividerSize
                val bounds = config.bounds
                val shouldShowDividerAfter = config.shouldShowDividerAfter
                // Vertical lists get horizontal bands under items, and horizontal lists get
                // vertical bands at their right edge.
                val verticalDivider = layoutManager.orientation == RecyclerView.VERTICAL

                /**
                 * Where the linear layout manager flows along the vertical axis, draw a horizontal divider below
                 * the desired item
                 */
                if (verticalDivider) {
                    c.save()
                    // With clipToPadding, bands start after the left padding plus the inset and
                    // are clipped to the padded area minus the side insets. Otherwise they span
                    // the full width less the inset on each side.
                    val left = if (parent.clipToPadding) {
                        val start = config.startInset + parent.paddingLeft
                        c.clipRect(
                            start,
                            parent.paddingTop,
                            parent.width - config.startInset - parent.paddingRight,
                            parent.height - parent.paddingBottom
                        )
                        start
                    } else {
                        config.startInset
                    }
                    val right = if (parent.clipToPadding) {
                        parent.width - config.startInset - parent.paddingRight
                    } else {
                        parent.width - config.startInset
                    }

                    // With no adapter this is 0, so item 0 is treated as the last item.
                    val lastItemIndex = parent.adapter?.let { it.itemCount - 1 } ?: 0

                    parent
                        .childSequence()
                        .sortedBy { (childIndex, _) -> childIndex }
                        .forEach { (childIndex, child) ->
                            if (shouldShowDividerAfter(childIndex, 0)) {
                                val currentType = parent.adapter?.getItemViewType(childIndex)
                                // nextType only matters for non-last items, because the last item
                                // is dropped by hideDivider anyway.
                                val nextType = if (childIndex == lastItemIndex) {
                                    RecyclerView.NO_POSITION
                                } else {
                                    parent.adapter?.getItemViewType(childIndex +1)
                                }

                                val hideDivider = childIndex == lastItemIndex
                                // With viewTypes [1, 2], an item of type 1 followed by type 2 gets
                                // a divider, but one followed by type 3 does not.
                                val shouldDrawDivider = config.viewTypes.isEmpty() ||
                                        (config.viewTypes.contains(currentType) && config.viewTypes.contains(nextType))
                                if (!hideDivider && shouldDrawDivider) {
                                    parent.getDecoratedBoundsWithMargins(child, bounds)
                                    // This is the bottom of the decorated area, shifted by any
                                    // running translation. The band is drawn upward from there by
                                    // dividerSize.
                                    val translationY =
                                        bounds.bottom + child.translationY.roundToInt()
                                    divider
                                        .setBounds(
                                            left,
                                            translationY - dividerSize,
                                            right,
                                            translationY
                                        )
                                    divider.draw(c)
                                }
                            }
                        }
                } else {
                    // The horizontal path applies neither viewTypes nor the insets. Bands span the
                    // padded height when clipToPadding is set, and the full height otherwise.
                    c.save()
                    val top: Int
                    val bottom: Int
                    if (parent.clipToPadding) {
                        top = parent.paddingTop
                        bottom = parent.height - parent.paddingBottom
                        c.clipRect(
                            parent.paddingLeft,
                            top,
                            parent.width - parent.paddingRight,
                            bottom
                        )
                    } else {
                        top = 0
                        bottom = parent.height
                    }

                    parent
                        .childSequence()
                        .sortedBy { (childIndex, _) -> childIndex }
                        .forEach { (childIndex, child) ->
                            if (shouldShowDividerAfter(childIndex, 0)) {

                                val lastItemIndex = parent.adapter?.let { it.itemCount - 1 } ?: 0
                                // Children come from childSequence, so this position equals
                                // childIndex.
                                val isLastElement =
                                    parent.getChildAdapterPosition(child) == lastItemIndex
                                if (!isLastElement) {
                                    layoutManager.getDecoratedBoundsWithMargins(child, bounds)
                                    val translationX =
                                        bounds.right + child.translationX.roundToInt()
                                    divider.setBounds(
                                        translationX - dividerSize,
                                        top,
                                        translationX,
                                        bottom
                                    )
                                    divider.draw(c)
                                }
                            }
                        }
                }
                // Restores the save made by whichever orientation branch ran.
                c.restore()
            }
            else -> error("${DividerDecoration::class.java.name}: Unsupported layout manager type - '${parent.layoutManager?.javaClass?.name.orEmpty()}'")
        }
    }
}

/**
 * Pairs each attached child with its adapter position, skipping children without one.
 */
private fun RecyclerView.childSequence(): List<Pair<Int, View>> =
    (0 until childCount).mapNotNull { index ->
        val child = getChildAt(index)
        val position = getChildAdapterPosition(child)
        if (position == RecyclerView.NO_POSITION) null else position to child
    }
