/*
 * Emits the Sitecore scratcher game list, loading it from the Sitecore API only while the
 * repository's cached copy is null and reusing that copy afterwards.
 */
package com.va.lottery.feature.games

import com.va.lottery.data.api.sitecore.model.ScratcherGameSitecoreApiModel

import kotlinx.coroutines.flow.FlowCollector

suspend fun GamesListRepositoryImpl.emitScratchersSitecoreGames(collector: FlowCollector<List<ScratcherGameSitecoreApiModel>>) {
    val scratcherSitecoreGames: List<ScratcherGameSitecoreApiModel> =
        this.scratcherSitecoreGames
            ?: sitecoreApi.getScratcherGamesList().orEmpty().also { this.scratcherSitecoreGames = it }
    collector.emit(scratcherSitecoreGames)
}
