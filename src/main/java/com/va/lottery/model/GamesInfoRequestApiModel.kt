/*
 * Carries the platform type, language code and currency code for a games-info request, each a
 * required string under a capitalized JSON key.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GamesInfoRequestApiModel(
    @Json(name = "PlatformType") val platformType: String,

    @Json(name = "LanguageCode") val languageCode: String,

    @Json(name = "CurrencyCode") val currencyCode: String,
)
