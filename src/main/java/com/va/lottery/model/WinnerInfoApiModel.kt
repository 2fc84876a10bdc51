/*
 * Describes one lottery win as Moshi reads it from JSON: first name, city, game ID, amount and an
 * OffsetDateTime timestamp, each under a capitalised key set by @Json.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class WinnerInfoApiModel(
    @Json(name = "FirstName")
    val firstName: String,
    @Json(name = "WinAmount")
    val winAmount: Double,
    @Json(name = "WinDateTime")
    val winDateTime: OffsetDateTime,
    @Json(name = "GameID")
    val gameID: Int,
    @Json(name = "City")
    val city: String
)
