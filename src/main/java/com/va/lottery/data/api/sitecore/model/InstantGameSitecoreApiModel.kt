/*
 * Describes one instant game as read from JSON. Every property is a nullable String that defaults
 * to null, so a missing key leaves its property null. The @Json names map keys to properties,
 * including the capitalized "DisplayName".
 */
package com.va.lottery.data.api.sitecore.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi uses a generated adapter for this class, without reflecting
 * over its properties.
 */
@JsonClass(generateAdapter = true)
data class InstantGameSitecoreApiModel(
    @Json(name = "gameId") val gameId: String? = null,
    @Json(name = "maxPrizeChance") val maxPrizeChance: String? = null,
    @Json(name = "winChance") val winChance: String? = null,
    @Json(name = "logoImage") val logoImage: String? = null,
    @Json(name = "textColor") val textColor: String? = null,
    @Json(name = "backgroundColor") val backgroundColor: String? = null,
    @Json(name = "DisplayName") val displayName: String? = null,
    @Json(name = "heroImage") val heroImage: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "howToPlay") val howToPlay: String? = null,
    @Json(name = "giid") val giid: String? = null,
    @Json(name = "pastWinnersURL") val pastWinnersURL: String? = null
)
