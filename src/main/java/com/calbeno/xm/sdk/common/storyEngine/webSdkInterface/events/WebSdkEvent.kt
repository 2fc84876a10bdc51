/*
 * Wraps an event received from the web SDK, storing its notification type string unparsed under
 * the WebSdk origin.
 */
package com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.events

import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.enums.SdkEventOrigin

class WebSdkEvent(eventType: String, surveyId: String, notificationTypeStr: String) : SdkEvent(eventType, surveyId) {
    init {
        origin = SdkEventOrigin.WebSdk
        setNotificationType(notificationTypeStr)
    }
}
