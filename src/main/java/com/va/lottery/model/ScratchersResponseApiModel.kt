/*
 * Moshi-parsed record for one game, with its price and a nested list of prize tiers that are
 * decoded through ScratchersPrizeApiModel's generated adapter.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both odds fields and both day fields may be absent and then default to null; day values stay
 * unparsed strings.
 */
@JsonClass(generateAdapter = true)
data class ScratchersResponseApiModel(
    @Json(name = "Game_Id")
    val gameId: Int,

    @Json(name = "Game_Name")
    val gameName: String,

    @Json(name = "Price_Point")
    val pricePoint: Double,

    @Json(name = "Prizes")
    val prizes: List<ScratchersPrizeApiModel>,

    @Json(name = "Top_Odds")
    val topOdds: Double? = null,

    @Json(name = "Overall_Odds")
    val overallOdds: Double? = null,

    @Json(name = "launchDay")
    val launchDay: String? = null,

    @Json(name = "lastClaimDay")
    val lastClaimDay: String? = null
)
