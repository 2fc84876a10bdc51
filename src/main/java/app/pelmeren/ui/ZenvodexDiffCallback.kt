package app.pelmeren.ui

import androidx.recyclerview.widget.DiffUtil
import com.va.lottery.feature.pelmeren.ZenvodexUiModel

class ZenvodexDiffCallback(
    private val oldPelmeren: ArrayList<ZenvodexUiModel>,
    private val newPelmeren: List<ZenvodexUiModel>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldPelmeren.size
    }

    override fun getNewListSize(): Int {
        return newPelmeren.size
    }

    /**
     * Identity is the id alone, so an edited zenvodex keeps its row.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldPelmeren[oldItemPosition].id == newPelmeren[newItemPosition].id
    }

    /**
     * Relies on ZenvodexUiModel equality; any differing field causes a rebind.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldPelmeren[oldItemPosition] == newPelmeren[newItemPosition]
    }
}
