/*
 * Holds one decoded lottery response: an ID, a message, a declared result count and the games
 * list, all required.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ILotteryResponseApiModel(
    @Json(name = "responseID")
    val responseID: Int,
    @Json(name = "message")
    val message: String,
    @Json(name = "totalResults")
    val totalResults: Int,
    @Json(name = "games")
    val games: List<ILotteryGameApiModel>
)
