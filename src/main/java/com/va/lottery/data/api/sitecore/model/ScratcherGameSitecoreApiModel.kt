/*
 * Holds one scratch-ticket game as read from JSON by Moshi, with each key mapped to a same-named
 * nullable string, so images, colors, odds and text stay raw strings for later code to interpret.
 */
package com.va.lottery.data.api.sitecore.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi builds a generated adapter for this class; since every property defaults to null, a
 * missing key or an explicit JSON null both leave that property null instead of failing the parse.
 */
@JsonClass(generateAdapter = true)
data class ScratcherGameSitecoreApiModel(
    @Json(name = "gameId") val gameId: String? = null,
    @Json(name = "gameImage") val gameImage: String? = null,
    @Json(name = "headerImage") val headerImage: String? = null,
    @Json(name = "priceImage") val priceImage: String? = null,
    @Json(name = "promotionLogoImage") val promotionLogoImage: String? = null,
    @Json(name = "maxPrizeChance") val maxPrizeChance: String? = null,
    @Json(name = "winChance") val winChance: String? = null,
    @Json(name = "backgroundColor") val backgroundColor : String? = null,
    @Json(name = "textColor") val textColor: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "howToPlay") val howToPlay: String? = null,
    @Json(name = "additionalTopPrizeText") val additionalTopPrizeText: String? = null,
    @Json(name = "exampleTicketImage") val exampleTicketImage: String? = null,
    @Json(name = "exampleTicketImageRevealed") val exampleTicketImageRevealed: String? = null,
    @Json(name = "snipeText") val snipeText: String? = null,
    @Json(name = "snipeTextColor") val snipeTextColor: String? = null,
    @Json(name = "snipeBackgroundColor") val snipeBackgroundColor: String? = null,
)
