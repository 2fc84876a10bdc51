package winning

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.va.lottery.R
import com.va.lottery.view.moneycounter.AmountViewHolder

/** One row per counted amount; rows use the counter's text appearance. */
class AmountAdapter(private val textAppearanceResId: Int) : RecyclerView.Adapter<AmountViewHolder>() {
    val items: MutableList<String> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountViewHolder {
        val view = TextView(parent.context).apply {
            id = R.id.digitTextView
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.height.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return AmountViewHolder(view, textAppearanceResId)
    }

    override fun onBindViewHolder(holder: AmountViewHolder, position: Int) {
        holder.amountTextView.text = items[position]
    }

    override fun getItemCount(): Int = items.size
}
