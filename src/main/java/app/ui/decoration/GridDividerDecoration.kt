/*
 * Decorates a RecyclerView grid in two ways. In the first span group it draws a thin filled
 * divider after every item that does not end the row. For every odd span group it paints a
 * background drawable stretched from that row's first visible item to its last. onDraw scans the
 * attached children once, drawing first-row dividers at once and recording odd-row end views in
 * SpanGroup holders, then asks each holder to draw. Both paths read decorated bounds into one
 * shared scratch Rect and add each child's translation, and only GridLayoutManager is accepted.
 */
package app.ui.decoration

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.va.lottery.R
import kotlin.math.roundToInt

/**
 * Passes the divider thickness and a second dimension to SpacingDecoration. The getItemOffsets
 * called in onDraw is inherited from that base.
 */
class GridDividerDecoration(context: Context) : SpacingDecoration(
    context.resources.getDimension(R.dimen.divider_thickness),
    context.resources.getDimension(2131165566)
) {

    /**
     * This border colour fills the first-row dividers. With a null theme, the colour resolves
     * without theme attributes.
     */
    private val color = context.resources.getColor(R.color.game_card_border, null)
    /**
     * This is the same thickness handed to the base, and it sets the divider's width across its
     * short axis.
     */
    private val spacing = context.resources.getDimension(R.dimen.divider_thickness)

    /**
     * This drawable is used for the odd-row backgrounds. If it is missing, construction fails at
     * once rather than at draw time.
     */
    private val background =
        context.resources.getDrawable(R.drawable.bg_rv_divider, null)
            ?: throw Resources.NotFoundException("Unable to find drawable")

    /**
     * The divider straddles the item edge. For example, a thickness of 3 px halves to 1.5, which
     * rounds to 2, so the bar runs from edge - 2 to edge + 1.
     */
    private val halfSpacing = (spacing / 2.0).roundToInt()

    init {
        // The rounded half of the second dimension is computed but not stored.
        (context.resources.getDimension(2131165566) / 2.0).roundToInt()
    }

    /**
     * This scratch rect is shared with every SpanGroup. Each read of decorated bounds overwrites
     * it, so values must be taken out before the next read.
     */
    private val tempRect = Rect()
    /**
     * Receives the current first-row child's item offsets, which pull the divider ends in from the
     * item edges.
     */
    private val insetRect = Rect()

    /**
     * This solid rectangle in the border colour is reused for every divider.
     */
    private val dividerFill = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
    }

    /**
     * ItemDecoration.onDraw paints before the item views, so the dividers and backgrounds sit
     * beneath the children.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()

        val layoutManager = parent.layoutManager
        // The span lookups below need GridLayoutManager. Any other manager, or none at all,
        // throws.
        if (layoutManager !is GridLayoutManager) {
            throw IllegalStateException("Unsupported layout manager type: ${parent.layoutManager}")
        }

        // This is the last adapter position, or 0 when there is no adapter.
        val itemCount = parent.adapter?.itemCount?.minus(1) ?: 0
        val spanSizeLookup = layoutManager.spanSizeLookup
        // There is one holder per odd span group up to the last, with odd group g using slot g /
        // 2. If the last item is in group 4, this gives 4 / 2 + 1 = 3 slots, and groups 1 and 3
        // use slots 0 and 1. If it is in group 5, it gives 3 slots, and group 5 uses slot 2.
        val groupCount = spanSizeLookup.getSpanGroupIndex(itemCount, layoutManager.spanCount) / 2 + 1
        // Every holder shares tempRect. This works because each holder reads and uses its bounds
        // before the next one runs.
        val spanGroups = Array(groupCount) {
            SpanGroup(layoutManager.orientation, tempRect)
        }

        val childCount = parent.childCount
        // Only attached children are visited. A row whose first or last item is off screen
        // therefore never gets both ends recorded and draws no background.
        for (childIndex in 0 until childCount) {
            val childView = parent.getChildAt(childIndex)

            // Children without an adapter position, such as views pending removal, are skipped.
            if (parent.getChildAdapterPosition(childView) != RecyclerView.NO_POSITION) {
                val childAdapterPosition = parent.getChildAdapterPosition(childView)

                val spanGroupIndex = spanSizeLookup.getSpanGroupIndex(
                    childAdapterPosition,
                    layoutManager.spanCount
                )
                if (spanGroupIndex == 0) {
                    // First row: a divider after every item that is not last in the row.
                    val spanIndex = spanSizeLookup.getSpanIndex(
                        childAdapterPosition,
                        layoutManager.spanCount
                    )
                    // The span size lets an item that covers several spans still be recognised as
                    // the row's last.
                    val spanSize = spanSizeLookup.getSpanSize(childAdapterPosition)

                    // This skips the item that ends the row. With spanCount 3 and spanSize 1, the
                    // item at span index 2 gets no divider, while span indices 0 and 1 each get
                    // one.
                    if (spanIndex != layoutManager.spanCount - spanSize) {
                        // Fills insetRect with this child's offsets from the base decoration.
                        getItemOffsets(
                            insetRect,
                            childView,
                            parent,
                            state
                        )

                        // Translation is added to each edge below so that the divider follows
                        // items while they animate.
                        parent.getDecoratedBoundsWithMargins(childView, tempRect)

                        val dividerStartLeft: Int
                        val dividerStartTop: Int
                        val dividerEndRight: Int
                        val dividerEndBottom: Int
                        when (layoutManager.orientation) {
                            // In horizontal grids the divider is a horizontal bar, spacing tall,
                            // centred on the item's bottom edge. Its left and right ends are
                            // pulled in by the item's left and right insets.
                            GridLayoutManager.HORIZONTAL -> {
                                dividerStartTop =
                                    tempRect.bottom + childView.translationY.roundToInt() - halfSpacing

                                dividerEndBottom = spacing.roundToInt() + dividerStartTop

                                dividerStartLeft =
                                    tempRect.left + childView.translationX.roundToInt() + insetRect.left

                                dividerEndRight =
                                    tempRect.right + childView.translationX.roundToInt() - insetRect.right
                            }

                            // In vertical grids the divider is a vertical bar centred on the
                            // item's right edge. Its ends are pulled in by twice the top and
                            // bottom insets, so a top of 100 with an inset of 4 starts the bar at
                            // 108.
                            GridLayoutManager.VERTICAL -> {
                                dividerStartLeft =
                                    tempRect.right + childView.translationX.roundToInt() - halfSpacing

                                dividerEndRight = spacing.roundToInt() + dividerStartLeft

                                dividerStartTop =
                                    tempRect.top + childView.translationY.roundToInt() + insetRect.top * 2

                                dividerEndBottom =
                                    tempRect.bottom + childView.translationY.roundToInt() - insetRect.bottom * 2
                            }

                            else -> throw IllegalStateException("Unknown orientation: ${layoutManager.orientation}")
                        }

                        // The single fill drawable serves every divider, so its bounds must be set
                        // before each draw.
                        dividerFill.setBounds(
                            dividerStartLeft,
                            dividerStartTop,
                            dividerEndRight,
                            dividerEndBottom
                        )
                        dividerFill.draw(canvas)
                    }
                } else if (spanGroupIndex % 2 == 1) {
                    // Odd span groups map to holder slots: group 1 goes to slot 0 and group 3 to
                    // slot 1.
                    val spanGroup = spanGroups[spanGroupIndex / 2]
                    val spanIndex =
                        spanSizeLookup.getSpanIndex(childAdapterPosition, layoutManager.spanCount)
                    // The item at span 0 starts the row.
                    if (spanIndex == 0) {
                        spanGroup.firstView = childView
                    }

                    val spanSize = spanSizeLookup.getSpanSize(childAdapterPosition)
                    // The item whose span reaches the final span ends the row. An item spanning
                    // the whole row is both first and last, so the background covers just that
                    // item.
                    if (spanIndex == layoutManager.spanCount - spanSize) {
                        spanGroup.lastView = childView
                    }
                }
            }
        }

        // Backgrounds are painted only after the scan, once every visible child has had its chance
        // to register as a row end.
        for (spanGroup in spanGroups) {
            spanGroup.draw(background, parent, canvas)
        }

        canvas.restore()
    }

    // First and last view of one odd row; the background spans between them.
    class SpanGroup(
        private val orientation: Int,
        private val bounds: Rect
    ) {
        /**
         * Each of these ends stays null unless a visible child was found at that end of this row
         * during the scan.
         */
        var firstView: View? = null
        var lastView: View? = null

        fun draw(
            drawable: Drawable,
            recyclerView: RecyclerView,
            canvas: Canvas
        ) {
            // Nothing is drawn unless both ends of the row were seen on screen.
            if (firstView != null && lastView != null) {
                val left: Int
                val top: Int
                val right: Int
                val bottom: Int
                when (orientation) {
                    // In vertical grids the background runs from the first view's left to the last
                    // view's right. Vertically it covers the larger extent of the two views: first
                    // 100–200 and last 100–260 give 100 to 260.
                    GridLayoutManager.VERTICAL -> {
                        recyclerView.getDecoratedBoundsWithMargins(firstView!!, bounds)

                        left = bounds.left + firstView!!.translationX.roundToInt()
                        val firstViewTop = bounds.top + firstView!!.translationY.roundToInt()
                        val firstViewBottom = bounds.bottom + firstView!!.translationY.roundToInt()

                        // Reading the last view overwrites bounds, which is why the first view's
                        // edges were saved into locals just above.
                        recyclerView.getDecoratedBoundsWithMargins(lastView!!, bounds)

                        top = kotlin.math.min(
                            firstViewTop,
                            bounds.top + lastView!!.translationY.roundToInt()
                        )
                        bottom = kotlin.math.max(
                            firstViewBottom,
                            bounds.bottom + lastView!!.translationY.roundToInt()
                        )
                        right = bounds.right + lastView!!.translationX.roundToInt()
                    }

                    // Horizontal grids mirror this case. The top comes from the first view, the
                    // bottom from the last, and left and right take the wider extent of the two
                    // views.
                    GridLayoutManager.HORIZONTAL -> {
                        recyclerView.getDecoratedBoundsWithMargins(firstView!!, bounds)

                        val firstViewLeft = bounds.left + firstView!!.translationX.roundToInt()
                        top = bounds.top + firstView!!.translationY.roundToInt()
                        val firstViewRight = bounds.right + firstView!!.translationX.roundToInt()

                        recyclerView.getDecoratedBoundsWithMargins(lastView!!, bounds)

                        left = kotlin.math.min(
                            firstViewLeft,
                            bounds.left + lastView!!.translationX.roundToInt()
                        )
                        right = kotlin.math.max(
                            firstViewRight,
                            bounds.right + lastView!!.translationX.roundToInt()
                        )
                        bottom = bounds.bottom + lastView!!.translationY.roundToInt()
                    }

                    else -> throw IllegalStateException("Unknown orientation: $orientation")
                }

                // The caller's drawable gets new bounds for each row, so one drawable serves every
                // holder.
                drawable.setBounds(left, top, right, bottom)
                drawable.draw(canvas)
            }
        }

    }
}
