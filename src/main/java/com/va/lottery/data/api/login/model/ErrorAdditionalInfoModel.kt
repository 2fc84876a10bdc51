/*
 * Moshi-mapped trio of optional strings describing extra error details; a key absent from the JSON
 * leaves its field null.
 */
package com.va.lottery.data.api.login.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorAdditionalInfoModel(
    @Json(name = "MissingData")
    val missingData: String? = null,
    @Json(name = "OneTimePasswordMessageProvider")
    val oneTimePasswordMessageProvider: String? = null,
    @Json(name = "PhoneNumber")
    val phoneNumber: String? = null
)
