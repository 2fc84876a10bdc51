/*
 * Defines the common shape of an event exchanged with the web SDK: subclasses supply its trigger,
 * survey, time, type and notification type, and the object serializes itself with Gson.
 */
package com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.events

import com.google.gson.Gson
import com.calbeno.xm.sdk.common.configuration.IConfiguration
import com.calbeno.xm.sdk.common.storyEngine.enums.EventTrigger
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.enums.SdkEventOrigin
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.enums.SdkEventType

abstract class BaseEvent {
    val calbenoSdk: Boolean = true
    var origin: SdkEventOrigin = SdkEventOrigin.Undefined
    abstract val eventTrigger: EventTrigger
    abstract val surveyId: String?
    abstract val time: Long
    abstract val type: SdkEventType
    abstract val notificationType: IConfiguration.NotificationType

    /**
     * Gson writes backing fields only, so getter-only properties in subclasses are left out of
     * this JSON.
     */
    val json: String get() = Gson().toJson(this)
}
