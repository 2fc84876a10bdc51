package com.va.lottery.feature.games

import com.va.lottery.data.api.sitecore.model.InstantGameSitecoreApiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Creates a cold flow that emits the VSport-specific Sitecore instant game list.
 * Successful responses are cached in [GamesListRepositoryImpl.instantGameList].
 */
internal fun GamesListRepositoryImpl.emitVsportSitecoreGames(): Flow<List<InstantGameSitecoreApiModel>> = flow {
    // Only a non-null cached list skips the network. A failed call throws before caching, so the
    // next collection retries.
    emit(instantGameList ?: sitecoreApi.getVSportsGamesList().orEmpty().also { instantGameList = it })
}
