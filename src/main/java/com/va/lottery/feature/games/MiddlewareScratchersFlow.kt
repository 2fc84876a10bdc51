/*
 * Emits the middleware scratchers, fetching them only while the repository has no cached list and
 * then storing the result for later collections.
 */
package com.va.lottery.feature.games

import com.va.lottery.data.api.games.model.ScratcherGameMiddlewareApiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun GamesListRepositoryImpl.getMiddlewareScratchers(): Flow<List<ScratcherGameMiddlewareApiModel>> = flow {
    (middlewareScratchers ?: run {
        // Games with a null or blank gameId are dropped before caching.
        gamesDataServiceApi.getScratchers().filter { !it.gameId.isNullOrBlank() }
            .also { middlewareScratchers = it }
    }).let { emit(it) }
}
