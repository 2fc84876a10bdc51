package com.va.lottery.feature.pelmeren

import adapter.FragmentItemViewHolder
import adapter.FragmentListAdapter
import android.view.ViewGroup

class PelmerenAdapter(fragmentListItemClickable: PelmerenFragment) : FragmentListAdapter(fragmentListItemClickable) {

    /**
     * The caller fills this list, and the count and ids below read it directly.
     */
    val items = ArrayList<ZenvodexUiModel>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This uses the same zenvodex id as getItemId, so ids stay consistent while an item is in
     * items.
     */
    override fun containsItemId(id: Long): Boolean {
        return items.any { it.id == id }
    }

    override fun getItemId(position: Int): Long {
        return items[position].id
    }

    /**
     * Clipping is turned off on the item root before binding, so its children can draw outside its
     * bounds and padding.
     */
    override fun onBindViewHolder(
        holder: FragmentItemViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        (holder.itemView as ViewGroup).clipChildren = false
        (holder.itemView as ViewGroup).clipToPadding = false
        super.onBindViewHolder(holder, position, payloads)
    }
}
