package app.lottery.selection

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView


import com.va.lottery.R

/**
 * Caches the row's views and the bound code. A click selects the bound code.
 */
class BetOptionViewHolder(
    view: View,
    val listener: OnEntrySelectedListener,
) : RecyclerView.ViewHolder(view) {

    val iconView = view.findViewById<ImageView>(R.id.option_icon)
    val labelView = view.findViewById<TextView>(R.id.option_label)
    val checkView = view.findViewById<ImageView>(R.id.option_check)

    /**
     * This is empty until the first bind.
     */
    var code: String = ""

    init {
        view.setOnClickListener { listener.onEntrySelected(code) }
    }
}
