/*
 * Hands each list result from the games flow to the view model, which clears loading, stores any
 * error and rebuilds the UI list.
 */
package com.va.lottery.feature.winning_numbers

import winningnumbers.results.WinningNumbersListResult
import kotlinx.coroutines.flow.FlowCollector

class WinningNumbersListCollector(private val model: WinningNumbersListViewModel) :
    FlowCollector<WinningNumbersListResult> {
    override suspend fun emit(winningNumbersResult: WinningNumbersListResult) {
        model.updateWinningNumbersUiList(winningNumbersResult)
    }
}
