/*
 * Holds a player's login details as eight nullable, mutable String properties, each bound by @Json
 * to a capitalised JSON key for Moshi.
 */
package com.va.lottery.data.api.login.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Requests a generated adapter; every property defaults to null when its key is absent.
 */
@JsonClass(generateAdapter = true)
data class LoginPersonalDetails(
    @Json(name = "PlayerID") var playerId: String? = null,
    @Json(name = "FirstName") var firstName: String? = null,
    @Json(name = "LastName") var lastName: String? = null,
    @Json(name = "Balance") var balance: String? = null,
    @Json(name = "CurrencyCode") var currencyCode: String? = null,
    @Json(name = "LanguageCode") var languageCode: String? = null,
    @Json(name = "LastLoginDate") var lastLoginDate: String? = null,
    @Json(name = "BonusPolicyID") var bonusPolicyID: String? = null
)
