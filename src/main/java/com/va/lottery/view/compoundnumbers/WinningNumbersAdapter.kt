/*
 * Binds a list of draws to rows that each hold a LottoBallsView, plus either an icon before the
 * balls or an icon and message after them. onCreateViewHolder inflates and wires the row binding,
 * and DrawViewHolder applies the shared Attributes. onBindViewHolder chooses icon and message
 * placement from the draw type, then hands the draw to the balls view. drawInfos is assigned from
 * outside and followed by notifyDataSetChanged.
 */
package com.va.lottery.view.compoundnumbers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.va.lottery.R
import com.va.lottery.data.domain.game.DrawType
import app.ui.binding.LottoBallsMessageBinding
import app.winningnumbers3.DrawInfoUiModel

class WinningNumbersAdapter(val ballAttributes: CompoundWinningNumbersView.Attributes) : RecyclerView.Adapter<DrawViewHolder>() {

    var drawInfos = emptyList<DrawInfoUiModel>()

    init {
        // Stable ids come from getItemId below. RecyclerView only allows this flag to change while
        // no observer is registered, which is why it is set in init.
        setHasStableIds(true)
    }

    override fun getItemCount() = drawInfos.size

    /**
     * The item id is the draw id's hashCode widened to Long, so draws must hash differently for
     * their rows to be told apart.
     */
    override fun getItemId(position: Int): Long = drawInfos[position].id.hashCode().toLong()

    override fun onBindViewHolder(holder: DrawViewHolder, position: Int) {
        val drawInfo = drawInfos[position]
        val drawType = drawInfo.drawType
        val winningNumbersIcon =  drawType.iconRes

        val binding = holder.binding
        // Each view that the chosen placement does not use is set GONE, so a row recycled from the
        // other placement shows nothing left over.
        when (drawType.iconAndMessageLocation) {
            DrawType.IconAndMessageLocation.NONE -> {
                binding.iconAfterBalls.visibility = View.GONE
                binding.messageAfterBalls.visibility = View.GONE
                // With NONE, the icon still shows before the balls whenever the draw type has one.
                with (binding.iconBeforeBalls) {
                    winningNumbersIcon?.let {
                        isVisible = true
                        setImageResource(winningNumbersIcon)
                    } ?: run {
                        isVisible = false
                    }
                }
            }
            DrawType.IconAndMessageLocation.AFTER -> {
                binding.iconBeforeBalls.visibility = View.GONE
                with(binding.iconAfterBalls) {
                    winningNumbersIcon?.let {
                        isVisible = true
                        setImageResource(winningNumbersIcon)
                    } ?: run {
                        isVisible = false
                    }
                }
                with(binding.messageAfterBalls) {
                    val drawMessage = drawType.message
                    drawMessage?.let {
                        isVisible = true
                        text = holder.itemView.resources.getString(drawMessage)
                    } ?: run {
                        isVisible = false
                    }
                }
            }
        }
        // Bound last; setDrawInfo requests layout, so the row is remeasured for this draw's ball
        // count.
        binding.lottoBallsView.setDrawInfo(drawInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.lotto_balls_message, parent, false)
        // Manual binding lookup; a row layout without any of these ids fails here with the
        // resource name in the message.
        val iconAfterBalls = ViewBindings.findChildViewById<View>(view, R.id.icon_after_balls) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon_after_balls))
        val iconBeforeBalls = ViewBindings.findChildViewById<View>(view, R.id.icon_before_balls) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon_before_balls))
        val lottoBallsView = ViewBindings.findChildViewById<View>(view, R.id.lotto_balls_view) as LottoBallsView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lotto_balls_view))
        val messageAfterBalls = ViewBindings.findChildViewById<View>(view, R.id.message_after_balls) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.message_after_balls))
        val binding = LottoBallsMessageBinding(view as LinearLayout, iconAfterBalls, iconBeforeBalls, lottoBallsView, messageAfterBalls)
        return DrawViewHolder(binding, ballAttributes)
    }
}
