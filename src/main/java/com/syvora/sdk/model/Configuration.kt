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
    /**
     * The host app's names: operator is the brand, licenseServerUrl the SDK's API server, lobbyUrl
     * the game server, gatewayUrl the widgets server, loadingBrandLogoUrl and brandColor the
     * loading spinner, integrationName the language, defaultCurrency the currency, and window
     * whether the SDK shows its own messages. No SDK setting takes fetchExtraLoginAttributes.
     */
    constructor(
        operator: String,
        licenseServerUrl: String,
        lobbyUrl: String,
        gatewayUrl: String,
        loadingBrandLogoUrl: String,
        brandColor: String,
        integrationName: String,
        defaultCurrency: String,
        window: Boolean,
        fetchExtraLoginAttributes: Boolean,
    ) : this(
        operator, licenseServerUrl, lobbyUrl, gatewayUrl, loadingBrandLogoUrl, brandColor,
        integrationName, defaultCurrency, showUi = window
    )
}
