package com.syvora.sdk.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class Configuration(
    val brandID: String,
    val apiServerURL: String,
    val gameServerURL: String,
    val widgetsServerURL: String,
    val spinnerUrl: String,
    val spinnerBackgroundColor: String,
    val languageCode: String,
    val currencyCode: String,
    val webViewCachingEnabled: Boolean = true,
    val showUi: Boolean = false,
    val clearCookies: Boolean = true,
) {
}
