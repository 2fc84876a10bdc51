/*
 * Holds the decoded reply to a login call, where each @Json name maps a capitalized JSON key to a
 * Kotlin property. It carries session data, such as the token and personal details, alongside the
 * error code and error message.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only isPostLoginPopupRequired, errorCode and errorMessage lack defaults and are non-null, so any
 * construction must supply them; every other property falls back to null.
 */
@JsonClass(generateAdapter = true)
data class LoginResponseApiModel(
    @Json(name = "IsGameAccessibilityModeEnabled")
    val isGameAccessibilityModeEnabled: Boolean? = null,
    @Json(name = "SessionToken")
    val sessionToken: String? = null,
    @Json(name = "PersonalDetails")
    val personalDetails: PlayerDetailsApiModel? = null,
    @Json(name = "IsPostLoginPopupRequired")
    val isPostLoginPopupRequired: Boolean,
    @Json(name = "AccountType")
    val accountType: Int? = null,
    @Json(name = "TwoFactorAuthenticationTrustedDeviceToken")
    val twoFactorAuthenticationTrustedDeviceToken: String? = null,
    @Json(name = "ErrorAdditionalInfo")
    val errorAdditionalInfo: LoginErrorInfoApiModel? = null,
    @Json(name = "ErrorCode")
    val errorCode: ServiceOperationErrorCodeApiModel,
    @Json(name = "ErrorMessage")
    val errorMessage: String
)
