/*
 * Adapts a flow of winning-numbers responses into a flow of draw-detail maps keyed by brand,
 * handing each element to a BrandGroupFlowCollector.
 */
package com.va.lottery.feature.winning_numbers

import com.va.lottery.data.api.games.model.WinningNumbersDrawDetailsApiModel
import com.va.lottery.data.api.games.model.WinningNumbersValResponseApiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BrandGroupFlow(
    val source: Flow<WinningNumbersValResponseApiModel>
) : Flow<Map<String?, List<WinningNumbersDrawDetailsApiModel>>?> {

    override suspend fun collect(collector: FlowCollector<Map<String?, List<WinningNumbersDrawDetailsApiModel>>?>) {
        // Each collect call starts a fresh collection of source with a new collector.
        source.collect(BrandGroupFlowCollector(collector))
    }
}
