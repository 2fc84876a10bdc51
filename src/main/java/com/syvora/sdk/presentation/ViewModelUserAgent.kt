/*
 * Contract for a view model that supplies the user-agent string.
 */
package com.syvora.sdk.presentation

interface ViewModelUserAgent {
    val userAgent: String
}
