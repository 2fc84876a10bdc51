package com.va.lottery.feature.pelmeren

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder

class PelmerenAdapter(fragmentListItemClickable: PelmerenFragment) : FragmentStateAdapter(fragmentListItemClickable) {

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
    override fun containsItem(id: Long): Boolean {
        return items.any { it.id == id }
    }

    override fun getItemId(position: Int): Long {
        return items[position].id
    }

    /** Each page is one zenvodex, handed to its fragment as the argument it reads. */
    override fun createFragment(position: Int): Fragment {
        return ZenvodexItemFragment().apply {
            arguments = bundleOf(ZenvodexItemFragment.ARGS_ZENVODEX to items[position])
        }
    }

    /**
     * Clipping is turned off on the item root before binding, so its children can draw outside its
     * bounds and padding.
     */
    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder.itemView as ViewGroup).clipChildren = false
        (holder.itemView as ViewGroup).clipToPadding = false
        super.onBindViewHolder(holder, position, payloads)
    }
}
