/*
 * Retrofit interface for the draw game and online instant game service. Three suspend calls hit
 * the same draws endpoint with different query sets. One gets recent draws by count or by days,
 * one gets draws matching chosen numbers, and one gets a range of draw numbers. A fourth call
 * returns online instant game jackpots.
 */
package com.va.lottery.data.api.games

import com.va.lottery.data.api.games.model.IgtJackpotsResponseApiModel
import com.va.lottery.model.DrawGamesPageResponseApiModel
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * API that is used to get game details.
 */
interface GamesIgtApi {

    @GET("api/v1/instant-online-games/jackpots")
    suspend fun getPrintNPlay(): IgtJackpotsResponseApiModel

    // Get Winning Numbers/Winning Numbers Details
    @GET("api/v2/draw-games/draws")
    suspend fun getWinningNumbers(
        @Query("game-names") gameName: String? = null,
        @Query("previous-draws") previousDraws: String? = null,
        @Query("previous-days") previousDays: String? = null
    ): DrawGamesPageResponseApiModel

    /**
     * Unlike getWinningNumbers, these parameters have no defaults, so callers must pass each one
     * explicitly. Passing null drops that parameter from the query.
     */
    @GET("api/v2/draw-games/draws")
    suspend fun getWinningNumbersSearchByNumbers(
        @Query("game-names") gameName: String?,
        @Query("selections") selections: String?,
        @Query("secondary-selections") secondarySelections: String?
    ): DrawGamesPageResponseApiModel

    /**
     * Start and end draw bound the range of draw numbers for the named game.
     */
    @GET("api/v2/draw-games/draws")
    suspend fun getWinningNumbersSearchByDrawNumber(
        @Query("game-names") gameName: String?,
        @Query("start-draw") startDraw: String?,
        @Query("end-draw") endDraw: String?
    ): DrawGamesPageResponseApiModel

}
