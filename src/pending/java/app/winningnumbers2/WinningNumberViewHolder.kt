package app.winningnumbers2

import app.lottery.selection.FunctionDispatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WinningNumbersHistoryBinding

class WinningNumberViewHolder(
    view: View,
    val clickListener: FunctionDispatcher
) : RecyclerView.ViewHolder(view) {
    /**
     * Bound once per holder, so views are not looked up again on every bind.
     */
    val binding = WinningNumbersHistoryBinding.bind(view)
}
