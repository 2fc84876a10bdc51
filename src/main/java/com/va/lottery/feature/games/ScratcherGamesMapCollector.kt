/*
 * Wraps another collector and forwards every list to it unchanged, with no mapping or filtering.
 */
package com.va.lottery.feature.games

import com.va.lottery.data.api.games.model.ScratcherGameMiddlewareApiModel

import kotlinx.coroutines.flow.FlowCollector

class ScratcherGamesMapCollector(
    private val collector: FlowCollector<List<ScratcherGameMiddlewareApiModel>>
) : FlowCollector<List<ScratcherGameMiddlewareApiModel>> {
    override suspend fun emit(value: List<ScratcherGameMiddlewareApiModel>) {
        collector.emit(value)
    }
}
