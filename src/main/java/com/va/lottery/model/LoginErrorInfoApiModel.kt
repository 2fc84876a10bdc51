/*
 * Describes login error details: a required set of entries under MissingData, plus a provider and
 * a phone number that both default to null when absent.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginErrorInfoApiModel(
    @field:Json(name = "MissingData")
    val missingData: Set<LoginErrorInfoMissingDataApiModel>,
    @Json(name = "OneTimePasswordMessageProvider")
    val oneTimePasswordMessageProvider: OneTimePasswordMessageProvider? = null,
    @Json(name = "PhoneNumber")
    val phoneNumber: String? = null,
)
