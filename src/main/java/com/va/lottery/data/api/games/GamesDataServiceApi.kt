/*
 * Retrofit interface for the middleware service. Its suspend calls fetch the scratcher game list
 * and draw game prize details, which can be filtered by game ID and draw date.
 */
package com.va.lottery.data.api.games

import com.va.lottery.data.api.games.model.ScratcherGameMiddlewareApiModel
import com.va.lottery.data.api.games.model.WinningNumbersPrizesMiddlewareResponseApiModel
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * API that is used to get game details from the middleware service.
 */
interface GamesDataServiceApi {
    @GET("v2/scratchDetails")
    suspend fun getScratchers(): List<ScratcherGameMiddlewareApiModel>

    /**
     * Both filters default to null, and Retrofit leaves null query values out, so a bare call
     * sends no query parameters.
     */
    @GET("v2/drawDetails")
    suspend fun getMiddlewareDrawGamePrizes(
        @Query("gameID") gameId: String? = null,
        @Query("drawDate") drawDate: String? = null
    ): List<WinningNumbersPrizesMiddlewareResponseApiModel>
}
