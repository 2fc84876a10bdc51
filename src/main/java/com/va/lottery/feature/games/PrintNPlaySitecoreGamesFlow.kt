/*
 * Emits Print-n-Play games from Sitecore, fetching only while the repository has no cached list; a
 * null response is cached as an empty list.
 */
package com.va.lottery.feature.games

import com.va.lottery.data.api.sitecore.model.PrintNPlayGameSitecoreApiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun GamesListRepositoryImpl.getPrintNPlaySitecoreGames(): Flow<List<PrintNPlayGameSitecoreApiModel>> = flow {
    (printNPlaySitecoreGames ?: run {
        sitecoreApi.getPrintNPlayGamesList().orEmpty().also { printNPlaySitecoreGames = it }
    }).let { emit(it) }
}
