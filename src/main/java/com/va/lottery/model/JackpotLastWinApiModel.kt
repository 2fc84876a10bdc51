/*
 * Holds the last jackpot win read from JSON: when it was won, the amount as text, and seconds
 * elapsed since.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class JackpotLastWinApiModel(
    @Json(name = "DateWon")
    val dateWon: OffsetDateTime,
    @Json(name = "WinAmount")
    val winAmount: String,
    @Json(name = "LastWinTimeElapsedInSeconds")
    val lastWinTimeElapsedInSeconds: Int
)
