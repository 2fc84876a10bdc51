/*
 * Shows one row per day of winning numbers. onCreateViewHolder inflates the row layout and hands
 * each holder the shared click callback. onBindViewHolder fills the date, multiplier label and
 * balls from the day model at that position. It also wires a debounced click that passes that
 * model back to the callback.
 */
package app.winningnumbers2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.common.setDebouncedOnClick
import com.va.lottery.R

class WinningNumbersHistoryAdapter(
    var winningNumberDays: List<WinningNumbersHistoryDayUiModel>,
    val clickListener: (WinningNumbersHistoryDayUiModel) -> Unit
) : RecyclerView.Adapter<WinningNumberViewHolder>() {

    init {
        // RecyclerView then matches rows across updates by the day id returned from getItemId.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = winningNumberDays.size

    override fun getItemId(i: Int): Long = winningNumberDays[i].id

    override fun onBindViewHolder(holder: WinningNumberViewHolder, i: Int) {
        val model = winningNumberDays[i]
        val binding = holder.binding

        binding.root.setDebouncedOnClick { holder.clickListener.invoke(model) }

        // The date label comes from the day's first draw and is empty when the day has no draws.
        binding.wnHistoryDrawDate.text = model.draws.firstOrNull()?.drawDayLabel.orEmpty()
        binding.wnHistoryBonusDescription.text = model.formattedMultiplierLabel
        binding.wnHistoryLottoBallsView.setContent(model)

        // Null, empty or whitespace-only labels hide the view so it takes no space.
        binding.wnHistoryBonusDescription.visibility = if (model.formattedMultiplierLabel.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinningNumberViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.winning_numbers_history, parent, false)
        return WinningNumberViewHolder(view, clickListener)
    }
}
