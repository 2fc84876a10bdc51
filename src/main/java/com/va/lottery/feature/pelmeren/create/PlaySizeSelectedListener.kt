/*
 * Sends the play size picked in the spot selector to updatePlaySize, using the position as an
 * index into the captured options; an out-of-range position sends 1.
 */
package com.va.lottery.feature.pelmeren.create

import android.view.View
import android.widget.AdapterView
import app.lottery.selection.SpotOptionUiModel

class PlaySizeSelectedListener(val fragment: CreateZenvodexTabletFragment, val options: List<SpotOptionUiModel>) : AdapterView.OnItemSelectedListener {
    public override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val size = options.getOrNull(position)?.number ?: 1
        fragment.viewModel.updatePlaySize(size)
    }

    public override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
