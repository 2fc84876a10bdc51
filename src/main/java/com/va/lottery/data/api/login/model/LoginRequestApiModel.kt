package com.va.lottery.data.api.login.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * API request model for the login call.
 *
 * ## Field mapping
 * - [username] → `"Username"` in the request body.
 * - [password] → `"Password"` in the request body.
 * - [platform] → `"Platform"` in the request body — defaults to `"A"`.
 * - [twoFactorDeviceToken] → `"TwoFactorAuthenticationTrustedDeviceToken"` — optional 2FA token.
 * - [challenges] → `"Challenges"` — optional challenge info.
 */
@JsonClass(generateAdapter = true)
data class LoginRequestApiModel(
    @Json(name = "Username")
    val username: String? = null,
    @Json(name = "Password")
    val password: String? = null,
    @Json(name = "Platform")
    val platform: String = "A",
    @Json(name = "TwoFactorAuthenticationTrustedDeviceToken")
    val twoFactorDeviceToken: String? = null,
    @Json(name = "Challenges")
    val challenges: ChallengesModel? = null,
)
