/*
 * Sends the draw count picked in the draws selector to updateDraws, using the position as an index
 * into the options captured at construction; an out-of-range position sends 1.
 */
package com.va.lottery.feature.pelmeren.create

import android.view.View
import android.widget.AdapterView
import app.lottery.selection.DrawOptionUiModel

class DrawsSelectedListener(val fragment: CreateZenvodexTabletFragment, val options: List<DrawOptionUiModel>) : AdapterView.OnItemSelectedListener {
    public override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val draw = options.getOrNull(position)?.number ?: 1
        fragment.viewModel.updateDraws(draw)
    }

    public override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
