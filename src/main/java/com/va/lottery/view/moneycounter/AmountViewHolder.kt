/*
 * Row holder for the money counter list that looks up its digit text view and styles it once with
 * the given text appearance.
 */
package com.va.lottery.view.moneycounter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.va.lottery.R

class AmountViewHolder(view: View, textAppearanceResId: Int) : RecyclerView.ViewHolder(view) {
	val amountTextView: TextView = view.findViewById(R.id.digitTextView)

	init {
		MoneyCounterView.TextStyler.applyTextStyle(amountTextView, tar = textAppearanceResId)
	}
}
