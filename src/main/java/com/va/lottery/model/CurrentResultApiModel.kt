/*
 * Describes one draw game's current result as read from JSON. gameName decodes as a nested
 * DrawGameNameApiModel, and the jackpot and cash values stay strings. Only drawDate may be absent
 * or null, and it defaults to null.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentResultApiModel(
    @Json(name = "gameId")
    val gameId: Int,

    @Json(name = "gameName")
    val gameName: DrawGameNameApiModel,

    @Json(name = "onlinePlay")
    val onlinePlay: String,

    @Json(name = "jackpotValue")
    val jackpotValue: String,

    @Json(name = "cashValue")
    val cashValue: String,

    @Json(name = "jackpotDate")
    val jackpotDate: String,

    @Json(name = "drawDate")
    val drawDate: String? = null
)
