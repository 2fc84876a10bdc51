/*
 * Moshi-mapped trio of optional answers keyed by the JSON names shown; any key missing from the
 * JSON leaves its field null.
 */
package com.va.lottery.data.api.login.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengesModel(
    @Json(name = "NewTermsAndConditionsAccepted")
    val termsAccepted: Boolean? = null,
    @Json(name = "NewPassword")
    val newPassword: String? = null,
    @Json(name = "OneTimePassword")
    val oneTimePassword: String? = null
)
