/*
 * Declares a single callback that delivers an event as a string.
 */
package com.syvora.sdk.system

interface WebViewJsInterface {
    fun sendEvent(event: String)
}
