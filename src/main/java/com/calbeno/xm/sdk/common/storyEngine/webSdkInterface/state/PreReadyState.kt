/*
 * Waiting state: every event, including null, is ignored until SDKReady arrives. That event
 * switches to a ReadyState, whose construction posts the custom parameters and all events.
 */
package com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.state

import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.WebSdkInterface
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.enums.SdkEventType
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.events.BaseEvent

internal class PreReadyState(private val sdkInterface: WebSdkInterface) : StateHandler {
    override fun handleEvent(event: BaseEvent?): StateHandler {
        when (event?.type) {
            SdkEventType.SDKReady -> {
                return ReadyState(sdkInterface)
            }
            else -> return this
        }
    }
}
