/*
 * Builds a row view for a winning-numbers item and keeps a WinningNumbersViewHolder in the view's
 * tag, where ItemBinder later reads it back.
 */
package com.va.lottery.feature.winning_numbers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.va.lottery.R
import app.winningnumbers3.WinningNumbersViewHolder
import app.winningnumbers3.WinningNumbersUiModel

class ItemViewFactory(
    private val onClick: (WinningNumbersUiModel) -> Unit
) : (Context) -> View {

    override fun invoke(context: Context): View {
        // There is no parent, so the root's layout params from the XML are dropped and the view is
        // not attached.
        return LayoutInflater.from(context)
            .inflate(R.layout.winning_numbers_thumbnail, null, false)
            .also { view ->
                view.tag = WinningNumbersViewHolder(
                    onClick,
                    view
                )
            }
    }
}
