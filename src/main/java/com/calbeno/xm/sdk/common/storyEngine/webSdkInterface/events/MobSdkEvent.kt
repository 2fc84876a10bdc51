/*
 * Builds an event raised by the mobile SDK, tagged with the MobSdk origin and carrying the
 * configured notification type.
 */
package com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.events

import com.calbeno.xm.sdk.common.CoreContext
import com.calbeno.xm.sdk.common.configuration.IConfiguration
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.enums.SdkEventOrigin
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.enums.SdkEventType

class MobSdkEvent(eventType: SdkEventType, surveyId: String) : SdkEvent(eventType.value(), surveyId) {
    init {
        origin = SdkEventOrigin.MobSdk
        setNotificationType(getCurrentNotificationType())
    }
    private fun getCurrentNotificationType(): String {
        // Falls back to IN_SESSION when no configuration exists. The enum name is stored so
        // SdkEvent can parse it back.
        val type = CoreContext.getInstance().configuration?.notificationType ?: IConfiguration.NotificationType.IN_SESSION
        return type.name
    }
}
