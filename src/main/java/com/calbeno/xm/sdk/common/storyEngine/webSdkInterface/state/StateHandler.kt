/*
 * Each handler returns the handler for the next event, possibly itself.
 */
package com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.state

import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.events.BaseEvent

internal interface StateHandler {
    fun handleEvent(event: BaseEvent?): StateHandler
}
