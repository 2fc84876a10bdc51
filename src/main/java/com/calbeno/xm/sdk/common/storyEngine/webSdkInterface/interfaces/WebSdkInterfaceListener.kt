package com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.interfaces

import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.enums.SdkEventType

/**
 * Told about the events the web SDK sends.
 */
interface WebSdkInterfaceListener {
    fun onWebSDKEventReceived(webSDKEvent: SdkEventType)
    fun onStateChangeRequested(webSDkEvent: SdkEventType)
}
