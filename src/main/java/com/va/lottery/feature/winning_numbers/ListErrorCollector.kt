/*
 * Sends screen analytics each time the error flow emits null.
 */
package com.va.lottery.feature.winning_numbers

import com.va.lottery.feature.winning_numbers.data.WinningNumbersListError
import kotlinx.coroutines.flow.FlowCollector

class ListErrorCollector(
    private val fragment: WinningNumbersFragment
) : FlowCollector<WinningNumbersListError?> {

    override suspend fun emit(value: WinningNumbersListError?) {
        // A null value means there is no list error, and each null emission sends analytics again.
        if (value == null) {
            fragment.viewModel.sendScreenAnalytics()
        }
    }
}
