/*
 * Login request body sent as JSON: username, password, platform, and two optional fields that
 * default to null when omitted.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequestApiModel(
    @Json(name = "Username")
    val username: String,
    @Json(name = "Password")
    val password: String,
    @Json(name = "Platform")
    val platform: PlatformApiModel,
    @Json(name = "TwoFactorAuthenticationTrustedDeviceToken")
    val twoFactorAuthenticationTrustedDeviceToken: String? = null,
    @Json(name = "Challenges")
    val challenges: LoginChallengeApiModel? = null
) {
}
