/*
 * Builds one combined online games response by collecting the first value of three repository
 * flows concurrently and merging their game lists.
 */
package com.va.lottery.feature.games

import com.va.lottery.data.domain.game.GameType
import gamelist.GameListResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

fun GamesListRepositoryImpl.getOnlineGames(): Flow<GameListResponse> = flow {
    coroutineScope {
        val instantGameList = async { observeGamesByType(null).first() }
        val drawGameList = async { observeSalesTotals().first() }
        val vSportsGameList = async { observeTopGames().first() }

        val instantGames = instantGameList.await()
        // Later non-null errors overwrite earlier ones, so an observeTopGames error wins over
        // observeSalesTotals, which wins over observeGamesByType.
        var error: GamesListError? = instantGames.error

        val drawGames = drawGameList.await()
        drawGames.error?.let {
            error = drawGames.error
        }

        val vSportGames = vSportsGameList.await()
        vSportGames.error?.let { error = vSportGames.error }

        // The order is top games, then only the online raffles from the sales-totals list, then
        // the observeGamesByType games.
        val games = vSportGames.games.plus(drawGames.games.filter {
            it.gameType == GameType.ONLINE_RAFFLE
        }).plus(instantGames.games)

        emit(
            GameListResponse(
                games = games,
                error = if (games.isEmpty()) error else null
            )
        )
    }
}
