/*
 * Holds one draw of a draw game as Moshi decodes it from JSON, with each property bound to the
 * JSON key of the same name. The id, gameName, status and drawDay keys must be present and
 * non-null, while every other property falls back to null when its key is absent.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generation builds this class's adapter at compile time, so decoding needs no
 * reflection; a missing or null required key makes that adapter throw.
 */
@JsonClass(generateAdapter = true)
data class DrawGameDrawApiModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "gameName")
    val gameName: DrawGameNameApiModel,
    @Json(name = "status")
    val status: DrawGameStatusApiModel,
    @Json(name = "drawDay")
    val drawDay: List<String>,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "drawCdc")
    val drawCdc: Double? = null,
    @Json(name = "drawTime")
    val drawTime: Double? = null,
    @Json(name = "openTime")
    val openTime: Double? = null,
    @Json(name = "closeTime")
    val closeTime: Double? = null,
    @Json(name = "wagerCloseTime")
    val wagerCloseTime: Double? = null,
    @Json(name = "wagerAvailable")
    val wagerAvailable: Boolean? = null,
    @Json(name = "estimatedJackpot")
    val estimatedJackpot: Double? = null,
    @Json(name = "jackpots")
    val jackpots: List<DrawJackpotApiModel>? = null,
    @Json(name = "prizeTiers")
    val prizeTiers: List<DrawGamePrizeTierApiModel>? = null,
    @Json(name = "results")
    val results: List<DrawGameResultApiModel>? = null
)
