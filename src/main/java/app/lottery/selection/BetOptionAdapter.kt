/*
 * Shows a list of bet options, each drawn in its own color when selected and in preset colors when
 * not. setItems replaces the whole list and redraws every row. Ids come from each option's code,
 * so RecyclerView can match rows across updates. Each created holder gets the shared listener, and
 * binding stores the option's code in the holder, so a click reports the option the row currently
 * shows.
 */
package app.lottery.selection

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.va.lottery.R

class BetOptionAdapter(private val listener: OnEntrySelectedListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<BetOptionUiModel>()

    init {
        setHasStableIds(true)
    }

    /**
     * Copies the given list into items, so later changes to the caller's list are not seen here;
     * every row is then redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<BetOptionUiModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Ids come from code.hashCode(), so code "A" gives 65; two options whose codes hash alike
     * share an id.
     */
    override fun getItemId(position: Int) = items[position].code.hashCode().toLong()

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        with(holder as BetOptionViewHolder) {
            val item = items[position]

            code = item.code

            val textView = labelView
            textView.text = item.label

            val isSelected = item.isSelected
            with(iconView) {
                // Both branches set every tint, text color and visibility, so a recycled row keeps
                // nothing from the option it showed before.
                if (isSelected) {
                    val optionColor = item.tint
                    imageTintList = ColorStateList.valueOf(optionColor)
                    checkView.run {
                        imageTintList = ColorStateList.valueOf(optionColor)
                        visibility = View.VISIBLE
                    }
                    textView.setTextColor(optionColor)
                } else {
                    imageTintList = ColorStateList.valueOf(itemView.context.getColor(R.color.preset))
                    checkView.run {
                        imageTintList = ColorStateList.valueOf(item.tint)
                        visibility = View.GONE
                    }
                    textView.setTextColor(itemView.context.getColor(R.color.selection))
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_selection, parent, false)
        return BetOptionViewHolder(v, listener)
    }
}
