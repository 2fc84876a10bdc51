/*
 * Adapts a flow of tab-header API models into header results, giving each collection a new
 * HeaderFlowCollector that maps the title and subtitle one for one.
 */
package com.va.lottery.feature.winning_numbers

import com.va.lottery.data.api.sitecore.model.TabHeaderSitecoreApiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import winningnumbers.results.WinningNumbersHeaderResult

class HeaderFlow(
    val source: Flow<TabHeaderSitecoreApiModel>
) : Flow<WinningNumbersHeaderResult> {

    override suspend fun collect(collector: FlowCollector<WinningNumbersHeaderResult>) {
        source.collect(HeaderFlowCollector(collector))
    }
}
