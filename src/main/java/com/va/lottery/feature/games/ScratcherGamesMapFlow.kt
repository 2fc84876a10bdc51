/*
 * Wraps a flow of middleware game lists so that collecting it routes each list through
 * ScratcherGamesMapCollector, which passes it on unchanged to the caller's collector.
 */
package com.va.lottery.feature.games

import com.va.lottery.data.api.games.model.ScratcherGameMiddlewareApiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScratcherGamesMapFlow(
    private val flow: Flow<List<ScratcherGameMiddlewareApiModel>>
) : Flow<List<ScratcherGameMiddlewareApiModel>> {
    override suspend fun collect(collector: FlowCollector<List<ScratcherGameMiddlewareApiModel>>) {
        flow.collect(ScratcherGamesMapCollector(collector))
    }
}
