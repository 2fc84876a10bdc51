/*
 * Copies each header result the draws flow emits into the view model's header state, replacing the
 * previous value.
 */
package com.va.lottery.feature.winning_numbers

import winningnumbers.results.WinningNumbersHeaderResult
import kotlinx.coroutines.flow.FlowCollector

class WinningNumbersHeaderCollector(private val model: WinningNumbersListViewModel) :
    FlowCollector<WinningNumbersHeaderResult> {
    override suspend fun emit(value: WinningNumbersHeaderResult) {
        model._winningNumbersHeader.value = value
    }
}
