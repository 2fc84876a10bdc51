package com.va.lottery.feature.games

import com.va.lottery.data.domain.game.PrintNPlayGame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun GamesListRepositoryImpl.getPrintNPlaySitecoreGames(): Flow<List<PrintNPlayGame>> = flow {
    // A failed fetch leaves the cache null, so the next collection fetches again.
    printNPlaySitecoreGames ?: run {
        sitecoreApi.getPrintNPlayGamesList().also { printNPlaySitecoreGames = it }
    }.let { emit(it) }
}
