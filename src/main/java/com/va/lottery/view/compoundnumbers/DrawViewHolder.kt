/*
 * Holds one row's binding and copies the shared ball Attributes onto its LottoBallsView once, at
 * creation. Recycled rows therefore keep their styling, and binding only has to supply the draw
 * data.
 */
package com.va.lottery.view.compoundnumbers

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LottoBallsMessageBinding

class DrawViewHolder(
    val binding: LottoBallsMessageBinding, ballAttributes: CompoundWinningNumbersView.Attributes
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding.lottoBallsView) {
            setBallRadius(ballAttributes.ballRadius)
            setHorizontalSpacing(ballAttributes.horizontalSpacing)
            setTextSize(ballAttributes.textSize)
            setBonusTextSize(ballAttributes.bonusTextSize)
            setVerticalSpacing(ballAttributes.verticalSpacing)
            setBorderColor(ballAttributes.borderColor)
        }
    }
}
