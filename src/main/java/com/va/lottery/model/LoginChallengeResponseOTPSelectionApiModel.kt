/*
 * Holds the one required OneTimePasswordMessageType value under the JSON key of that name.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginChallengeResponseOTPSelectionApiModel(
    @Json(name = "OneTimePasswordMessageType")
    val oneTimePasswordMessageType: OneTimePasswordMessageType,
)
