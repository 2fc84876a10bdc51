/*
 * Carries the required NewTermsAndConditionsAccepted flag under that JSON key, with no default.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginChallengeResponseTermsAndConditionsApiModel(
    @Json(name = "NewTermsAndConditionsAccepted")
    val newTermsAndConditionsAccepted: Boolean,
)
