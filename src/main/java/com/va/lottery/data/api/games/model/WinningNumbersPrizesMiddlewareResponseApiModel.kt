/*
 * Maps a JSON draw-results payload of Game_ID, Game_Name, Result_Draw_Date and a Draw_Results
 * list, all nullable and null when absent.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WinningNumbersPrizesMiddlewareResponseApiModel(
    @Json(name = "Game_ID")
    val gameId: String? = null,
    @Json(name = "Game_Name")
    val gameName: String? = null,
    @Json(name = "Result_Draw_Date")
    val drawDate: String? = null,
    @Json(name = "Draw_Results")
    val drawResults: List<WinningNumbersDrawResultsResponseApiModel>? = null
)
