/*
 * Turns each spinner selection into a view-model update by looking up the chosen position in the
 * UI model's list of time-range values.
 */
package com.va.lottery.feature.winning_numbers.search

import android.view.View
import android.widget.AdapterView

class TimePeriodSelectionListener(
    private val fragment: WinningNumbersSearchFragment,
    private val uiModel: WinningNumbersSearchUiModel
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The position indexes the value list, so that list must line up with the label list the
        // dropdown adapter was built from.
        fragment.viewModel.setTimePeriodSelected(uiModel.timeRangeSelectionValues[position])
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
