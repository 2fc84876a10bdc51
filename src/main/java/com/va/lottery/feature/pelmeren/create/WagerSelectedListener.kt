/*
 * Sends the wager code picked in the wager selector to updateWager, using the position as an index
 * into the captured options; an out-of-range position sends an empty code.
 */
package com.va.lottery.feature.pelmeren.create

import android.view.View
import android.widget.AdapterView
import app.lottery.selection.WagerOptionUiModel

class WagerSelectedListener(val fragment: CreateZenvodexTabletFragment, val options: List<WagerOptionUiModel>) : AdapterView.OnItemSelectedListener {
    public override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val wager = options.getOrNull(position)
        fragment.viewModel.updateWager(wager?.wagerCode ?: "")
    }

    public override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
