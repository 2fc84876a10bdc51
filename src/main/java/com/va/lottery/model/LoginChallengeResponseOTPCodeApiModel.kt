package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginChallengeResponseOTPCodeApiModel(
    @Json(name = "NewTermsAndConditionsAccepted")
    val newTermsAndConditionsAccepted: Boolean? = null,
    @Json(name = "OneTimePassword")
    val oneTimePassword: String,
) {
    init {
        // The pattern is checked against the password trimmed of '/', not
        // the raw password; an empty result passes because the pattern uses *.
        require(Regex("^[ A-Za-z0-9_@,#/.-]*$").matches(oneTimePassword.trim('/'))) {
            "'oneTimePassword' does not match required pattern: ^[ A-Za-z0-9_@,#/.-]*$"
        }
    }
}
