/*
 * Implements GamesDataServiceApi by splitting its calls across two services. Scratcher details
 * come from the generated DrawGamesApi and are converted to the middleware model. Draw-game prize
 * lookups go straight to the hand-written data-services API with the same arguments.
 */
package com.va.lottery.data.api

import app.lottery.api.DrawGamesApi

import com.va.lottery.data.api.games.GamesDataServiceApi
import com.va.lottery.data.api.games.model.ScratcherGameMiddlewareApiModel
import com.va.lottery.data.api.games.model.WinningNumbersPrizesMiddlewareResponseApiModel

class GamesDataServiceApiWrapper(
    private val gamesApi: DrawGamesApi,
    private val manualGamesDataServiceApi: GamesDataServiceApi,
) : GamesDataServiceApi {
    /**
     * The map converts each generated item exactly once, so the list keeps the length and order of
     * the unwrapped response.
     */
    override suspend fun getScratchers(): List<ScratcherGameMiddlewareApiModel> = gamesApi
        .fetchScratchDetails()
        .unwrapOrThrow()
        .map { it.toScratcherGameMiddlewareApiModel() }

    override suspend fun getMiddlewareDrawGamePrizes(
        gameId: String?,
        drawDate: String?,
    ): List<WinningNumbersPrizesMiddlewareResponseApiModel> = manualGamesDataServiceApi.getMiddlewareDrawGamePrizes(gameId = gameId, drawDate = drawDate)
}
