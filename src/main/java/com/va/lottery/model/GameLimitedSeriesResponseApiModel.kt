/*
 * Holds a limited-series response: BTMID, error code, an optional error message that defaults to
 * null, game name, series number and prize factors, each under capitalized JSON keys.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameLimitedSeriesResponseApiModel(
    @Json(name = "BTMID") val BTMID: String,

    @Json(name = "ErrorCode") val errorCode: Int,

    @Json(name = "ErrorMessage") val errorMessage: String? = null,

    @Json(name = "GameName") val gameName: String,

    @Json(name = "SeriesNumber") val seriesNumber: Int,

    @Json(name = "PrizeFactors") val prizeFactors: List<PrizeFactorItemApiModel>,
)
