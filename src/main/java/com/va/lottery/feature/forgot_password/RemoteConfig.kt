package com.va.lottery.feature.forgot_password

import androidx.annotation.StringRes
import com.va.lottery.R

/** The app's own messages for the player API's error codes, per screen. */
object RemoteConfig {
    private val errorMessages = mapOf(
        "forgot_password_message_150033" to R.string.forgot_password_message_150033,
        "forgot_password_message_150005" to R.string.forgot_password_message_150005,
        "forgot_password_message_151001" to R.string.forgot_password_message_151001,
    )

    /** The message for [errorKey] on the screen named by [prefix], or null when the app has none. */
    @StringRes
    fun errorResource(errorKey: String, prefix: String): Int? = errorMessages["${prefix}_$errorKey"]
}
