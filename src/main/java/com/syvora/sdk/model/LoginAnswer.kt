/*
 * Immutable login result pairing an error code and message with player flags, where
 * PersonalDetails and SessionToken may be null.
 */
package com.syvora.sdk.model

data class LoginAnswer(
    val BTMID: String,
    val ErrorCode: Int,
    val ErrorMessage: String,
    val IsGameAccessibilityModeEnabled: Boolean,
    val IsPostLoginPopupRequired: Boolean,
    val PersonalDetails: PersonalDetails?,
    val SessionToken: String?
)
