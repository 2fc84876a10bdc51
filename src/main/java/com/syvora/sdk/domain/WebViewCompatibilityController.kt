/*
 * Starts a WebView compatibility check that returns no result to callers.
 */
package com.syvora.sdk.domain

interface WebViewCompatibilityController {

    fun checkCompatibility()
}
