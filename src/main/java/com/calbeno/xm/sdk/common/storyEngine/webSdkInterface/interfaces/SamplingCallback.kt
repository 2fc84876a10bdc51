/*
 * Lets the JavaScript bridge fetch sampling data and hand back JSON.
 */
package com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.interfaces

internal interface SamplingCallback {
    fun getSamplingData(): String
    fun onDataReceived(json: String)
}
