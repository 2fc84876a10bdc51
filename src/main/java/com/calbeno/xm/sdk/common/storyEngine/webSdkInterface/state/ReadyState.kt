/*
 * Handles events once the web SDK is ready. It pushes custom parameters and all events on entry,
 * and again on every repeated SDKReady.
 */
package com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.state

import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.WebSdkInterface
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.enums.SdkEventType
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.events.BaseEvent
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.events.MobSdkEvent

internal class ReadyState(private val sdkInterface: WebSdkInterface) : StateHandler {
    init {
        // Runs at construction, so simply moving into this state performs the first flush.
        sdkInterface.postCustomParameters()
        sdkInterface.postAllEvents()
    }

    override fun handleEvent(event: BaseEvent?): StateHandler {
        when (event?.type) {
            SdkEventType.SDKReady -> {
                sdkInterface.postCustomParameters()
                sdkInterface.postAllEvents()
                return this // remain in ready state if we see more than one ready event
            } else -> {
                // Only MobSdkEvent instances are forwarded. Other events, including WebSdkEvent
                // and null, are dropped without posting.
                when (event) {
                    is MobSdkEvent -> {
                        sdkInterface.postEvent(event)
                    }
                }
                return this
            }
        }
    }
}
