package com.va.lottery.feature.winning_numbers

import com.va.lottery.data.api.sitecore.model.TabHeaderSitecoreApiModel
import kotlinx.coroutines.flow.FlowCollector
import winningnumbers.results.WinningNumbersHeaderResult

/** Maps each tab header from the API to a [WinningNumbersHeaderResult] and passes it downstream. */
class HeaderFlowCollector(
    val downstream: FlowCollector<WinningNumbersHeaderResult>
) : FlowCollector<TabHeaderSitecoreApiModel> {

    /**
     * Each header maps to exactly one result, in arrival order; title and subtitle pass through
     * without filtering or defaults.
     */
    override suspend fun emit(value: TabHeaderSitecoreApiModel) {
        downstream.emit(WinningNumbersHeaderResult(value.title, value.subtitle))
    }
}
