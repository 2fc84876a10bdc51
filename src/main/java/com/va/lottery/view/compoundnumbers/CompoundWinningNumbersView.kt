/*
 * Shows one or more lottery draws as a vertical list of ball rows, with an optional leading icon,
 * inside a horizontal LinearLayout. The constructor inflates the layout and reads the ball styling
 * from XML attributes, falling back to dimension and colour resources. It packs that styling into
 * Attributes and passes it to a WinningNumbersAdapter, which hands it to each DrawViewHolder so
 * every LottoBallsView row is styled the same. The setContent overloads choose how many draws to
 * show, give them to the adapter and build a spoken content description.
 */
package com.va.lottery.view.compoundnumbers

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.va.lottery.R
import com.va.lottery.data.domain.game.DrawGameType
import app.ui.decor.TopSpacingDecoration
import app.helpers.getMarginLayoutParams
import app.winningnumbers3.DrawInfoUiModel
import app.winningnumbers3.WinningNumbersUiModel
import app.winningnumbers2.WinningNumbersHistoryDayUiModel

class CompoundWinningNumbersView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private val adapter: WinningNumbersAdapter

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_compound_winning_numbers, this, true)
        // Children are looked up by hand, in the style of a generated binding. A layout without
        // icon or recycler_view fails here at construction, with the resource name in the message,
        // rather than at a later use.
        val icon = ViewBindings.findChildViewById<View>(view, R.id.icon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon))
        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recycler_view) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_view))
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // The typed array is recycled further down, after the icon flag is read, so every
        // attribute read must stay between these two calls.
        val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.CompoundWinningNumbersView, 0, 0)

        val ballRadius = attributeArray.getDimension(
            R.styleable.CompoundWinningNumbersView_ballRadius,
            resources.getDimension(R.dimen.default_ball_radius)
        )

        val horizontalSpacing = attributeArray.getDimension(
            R.styleable.CompoundWinningNumbersView_horizontalSpacing,
            resources.getDimension(R.dimen.default_horizontal_spacing)
        )

        val verticalSpacing = attributeArray.getDimension(
            R.styleable.CompoundWinningNumbersView_verticalSpacing,
            resources.getDimension(R.dimen.default_vertical_spacing)
        )

        val uprightTextSize = attributeArray.getDimension(
            R.styleable.CompoundWinningNumbersView_uprightTextSize,
            resources.getDimension(R.dimen.default_text_size)
        )

        val bonusTextSize = attributeArray.getDimension(
            R.styleable.CompoundWinningNumbersView_bonusTextSize,
            resources.getDimension(R.dimen.default_bonus_text_size)
        )

        // itemSpacing is read as a float dimension and truncated to whole pixels because the
        // decoration takes an Int. The default is the pixel size of qrc_horizontal_margin, so a 16
        // px margin stays 16.
        val horizontalMargin = attributeArray.getDimension(
            R.styleable.CompoundWinningNumbersView_itemSpacing,
            context.resources.getDimensionPixelSize(R.dimen.qrc_horizontal_margin).toFloat()
        ).toInt()
        recyclerView.addItemDecoration(TopSpacingDecoration(horizontalMargin))

        val ballBorderColor =  attributeArray.getColor(
            R.styleable.CompoundWinningNumbersView_ballBorderColor,
            ContextCompat.getColor(context, R.color.defaultBallBorder)
        )

        val iconVisible = attributeArray.getBoolean(R.styleable.CompoundWinningNumbersView_iconVisible, true)
        // When the icon is GONE, the recycler view's width switches to WRAP_CONTENT so that it
        // sizes to its rows.
        if (!iconVisible) {
            icon.visibility = GONE
            getMarginLayoutParams(recyclerView).width = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        attributeArray.recycle()

        // The arguments are positional and must follow the constructor order; uprightTextSize
        // lands in the textSize field.
        val attributes = Attributes(ballRadius, horizontalSpacing, verticalSpacing, uprightTextSize, bonusTextSize, ballBorderColor)

        adapter = WinningNumbersAdapter(attributes)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        // Rows take neither clicks nor focus; together with onInterceptTouchEvent always returning
        // true, touches stop at this view.
        recyclerView.isClickable = false
        recyclerView.isFocusable = false
    }

    /**
     * Swaps in the whole list and calls notifyDataSetChanged, so every visible row is rebound to
     * the new draws.
     */
    fun setContent(drawsToTake: List<DrawInfoUiModel>) {
        adapter.apply {
            this.drawInfos = drawsToTake
            notifyDataSetChanged()
        }
        // content description listing the numbers of every shown draw
        var conDesc = ""
        // Each draw adds a heading, which is the game-type label when drawType has one and the
        // generic string otherwise. Its primary numbers follow, then each bonus number prefixed by
        // the bonus label. Draws are joined with no separator. For example, primary ["5","12"]
        // with bonus ["3"] gives heading + "5, 12, " + bonus label + "3, ".
        drawsToTake.forEach{drawInfo ->
            var localDrawType = context.run {
                drawInfo.drawType.labelRes?.let{
                    getString(R.string.gds_winning_numbers, getString(it))
                }?: kotlin.run{
                    getString(R.string.gds_winning_numbers_no_game_type)
                }
            }
            drawInfo.primaryNumbers.forEach {
                // A "--" placeholder is spoken as the unknown_gn string instead of being read
                // literally.
                localDrawType+=if (it=="--") context.getString(R.string.unknown_gn) else "$it, "
            }
            drawInfo.bonusNumber.forEach {
                localDrawType+="${context.getString(R.string.gds_bonus_winning_number)}$it, "
            }
            conDesc+=localDrawType
        }
        contentDescription = conDesc
    }

    fun setContent(winningNumbersUiModel: WinningNumbersUiModel) {
        // KENO shows only the first draw. Other games show as many leading draws as
        // drawGameTypeValue gives, and take clamps that count to the list size: a larger value
        // shows every draw, zero shows none, and a negative value makes take throw.
        val numDraws = when (winningNumbersUiModel.drawGameType) {
            DrawGameType.KENO -> 1
            else -> {
                winningNumbersUiModel.drawGameTypeValue
            }
        }
        setContent(winningNumbersUiModel.draws.take(numDraws))
    }

    fun setContent(winningNumbersHistoryDayUiModel: WinningNumbersHistoryDayUiModel) {
        // Follows the same rule as the overload above, with drawsOnDay as the count for games
        // other than KENO.
        val numDraws = when (winningNumbersHistoryDayUiModel.drawGameType) {
            DrawGameType.KENO -> 1
            else -> {
                winningNumbersHistoryDayUiModel.drawsOnDay
            }
        }
        setContent(winningNumbersHistoryDayUiModel.draws.take(numDraws))
    }

    //we intercept every touch event so the children never receive them
    override fun onInterceptTouchEvent(ev: MotionEvent?) = true

    /**
     * Ball styling read once from XML and shared by every row; textSize carries the view's
     * uprightTextSize attribute.
     */
    data class Attributes(
        val ballRadius: Float,
        val horizontalSpacing: Float,
        val verticalSpacing: Float,
        val textSize: Float,
        val bonusTextSize: Float,
        val borderColor: Int
    )

}
