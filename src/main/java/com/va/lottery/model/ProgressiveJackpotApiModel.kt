/*
 * Holds one progressive jackpot entry read from JSON. Each capitalised wire key maps to a non-null
 * property. Balances stay as strings, and the last win and period nest their own models.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressiveJackpotApiModel(
    @Json(name = "GameProvider") val gameProvider: String,
    @Json(name = "GlobalIdentifier") val globalIdentifier: String,
    @Json(name = "PJPID") val PJPID: Int,
    @Json(name = "PJPName") val pjPName: String,
    @Json(name = "CurrencyCode") val currencyCode: String,
    @Json(name = "PJPBalancePast") val pjPBalancePast: String,
    @Json(name = "PJPBalanceCurrent") val pjPBalanceCurrent: String,
    @Json(name = "LastWin") val lastWin: JackpotLastWinApiModel,
    @Json(name = "Period") val period: JackpotPeriodApiModel
)
