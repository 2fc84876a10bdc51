/*
 * Exposes two postMessage overloads to JavaScript. The one taking JSON passes it to the callback
 * first, and both return the current sampling data.
 */
package com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.interfaces

import android.webkit.JavascriptInterface

internal class WebSdkBridge(private val callback: SamplingCallback) {
    @JavascriptInterface
    fun postMessage(): String = callback.getSamplingData()

    @JavascriptInterface
    fun postMessage(json: String): String {
        callback.onDataReceived(json)
        return callback.getSamplingData()
    }
}
