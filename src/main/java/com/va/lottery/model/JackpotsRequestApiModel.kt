package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
* Jackpots request api model.
*
*/
@JsonClass(generateAdapter = true)
data class JackpotsRequestApiModel(
    @Json(name = "LanguageCode")
    val languageCode: String,
    @Json(name = "GlobalIdentifier")
    val globalIdentifier: String,
    @Json(name = "GameProvider")
    val gameProvider: String,
    @Json(name = "CurrencyCode")
    val currencyCode: String,
)
