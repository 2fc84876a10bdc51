/*
 * Row holder that binds the history row layout when it is created and keeps the click callback for
 * the adapter to invoke.
 */
package app.winningnumbers2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WinningNumbersHistoryBinding2

class WinningNumberViewHolder(
    view: View,
    val clickListener: (WinningNumbersHistoryDayUiModel) -> Unit
) : RecyclerView.ViewHolder(view) {
    val binding = WinningNumbersHistoryBinding2.bind(view)
}
