/*
 * Holds one scratcher game record parsed from JSON; every field is nullable and defaults to null,
 * so missing keys decode without failing.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter; Json names map keys such as "Price_Point" onto ticketPrice, and
 * the prize list may itself be null or contain null entries.
 */
@JsonClass(generateAdapter = true)
data class ScratcherGameMiddlewareApiModel(
    @Json(name = "Game_Id") val gameId: String? = null,
    @Json(name = "Game_Name") val gameName: String? = null,
    @Json(name = "Top_Odds") val topOdds: String? = null,
    @Json(name = "Overall_Odds") val overallOdds: String? = null,
    @Json(name = "Price_Point") val ticketPrice: String? = null,
    @Json(name = "launchDay") val launchDay: String? = null,
    @Json(name = "lastClaimDay") val lastClaimDay: String? = null,
    @Json(name = "Prizes") val prizeTiers: List<ScratcherGameMiddlewarePrizeTiersApiModel?>? = null,
)
