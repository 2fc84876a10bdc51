/*
 * Request body with a draw date and a game ID. Both are sent as JSON strings, unlike the integer
 * GameID in the winners request.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WinningNumbersRequestApiModel(

    @Json(name = "DrawDate")
    val drawDate: String,

    @Json(name = "GameID")
    val gameID: String,
)
