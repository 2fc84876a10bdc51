package com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.interfaces

import android.webkit.WebView
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.events.BaseEvent
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.events.SdkEvent

/**
 * Exchanges sampling events with the web SDK of a web view.
 */
interface SdkEventHandler {
    fun attachWebView(webView: WebView)
    fun getEvents(): ArrayList<SdkEvent>
    fun logEvent(event: BaseEvent)
    fun registerSdkEventListener(listener: WebSdkInterfaceListener)
    fun unregisterSdkEventListener(listener: WebSdkInterfaceListener)
    fun reset()
}
