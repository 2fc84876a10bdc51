/*
 * Maps one JSON prize row's Match, Winners and Prize_Amount keys to nullable properties that
 * default to null when absent.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WinningNumbersPrizeRowResponseApiModel(
    @Json(name = "Match")
    val match: String? = null,
    @Json(name = "Winners")
    val winners: Int? = null,
    @Json(name = "Prize_Amount")
    val prizeAmount: String? = null
)
