/*
 * Implements SdkEventHandler with methods that do nothing: attaching a WebView, logging events,
 * registering or removing listeners and reset have no effect.
 */
package com.calbeno.xm.sdk.common.storyEngine.webSdkInterface

import android.webkit.WebView
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.events.BaseEvent
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.events.SdkEvent
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.interfaces.SdkEventHandler
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.interfaces.WebSdkInterfaceListener

internal class NoOpSdkEventHandler : SdkEventHandler {
    override fun attachWebView(webView: WebView) {}

    /**
     * Returns a new empty list on every call, so callers can change it without touching anything
     * shared.
     */
    override fun getEvents(): ArrayList<SdkEvent> {
        return ArrayList()
    }

    override fun logEvent(event: BaseEvent) {}

    override fun registerSdkEventListener(listener: WebSdkInterfaceListener) {}

    override fun reset() {}

    override fun unregisterSdkEventListener(listener: WebSdkInterfaceListener) {}
}
