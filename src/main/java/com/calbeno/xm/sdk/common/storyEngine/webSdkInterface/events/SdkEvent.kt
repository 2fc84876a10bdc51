/*
 * Holds one sampling event as an event name plus a string map. Survey id, trigger and notification
 * type are read back from that map, with defaults when a value is missing or unparseable. The
 * creation time drives ordering. Equality and hashing use time, survey id and event name, and
 * SamplingState relies on that to skip duplicates.
 */
package com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.events

import com.google.gson.annotations.SerializedName
import com.calbeno.xm.sdk.common.configuration.IConfiguration
import com.calbeno.xm.sdk.common.storyEngine.enums.EventTrigger
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.enums.SdkEventType
import java.util.Date
import java.util.HashMap

open class SdkEvent(eventType: String, surveyId: String) : BaseEvent(), Comparable<SdkEvent> {
    @SerializedName("event")
    private val event : String = eventType

    @SerializedName("data")
    val data = HashMap<String, String>()

    @SerializedName("time")
    override val time : Long = Date().time

    override val eventTrigger: EventTrigger
        get() = try {
            // A missing key throws at !! and an unknown name throws in valueOf. Both cases fall
            // back to CriteriaMet.
            EventTrigger.valueOf(data["eventTrigger"]!!)
        } catch (ex: Exception) {
            EventTrigger.CriteriaMet
        }

    override val notificationType: IConfiguration.NotificationType
        get() = try {
            IConfiguration.NotificationType.valueOf(data["notificationType"]!!)
        } catch (ex: Exception) {
            IConfiguration.NotificationType.IN_SESSION
        }

    override val surveyId: String?
        get() = data["surveyId"]

    override val type: SdkEventType
        get() = try {
            SdkEventType.valueOf(event)
        } catch (e: IllegalArgumentException) {
            SdkEventType.Unknown
        }

    init {
        data["surveyId"] = surveyId
    }

    override fun compareTo(other: SdkEvent): Int {
        return this.time.compareTo(other.time)
    }
    fun addCustomParameter(
        key: String,
        value: String
    ) {
        // Clearing the map also removes surveyId, notificationType and eventTrigger. Afterwards
        // surveyId reads null and the other two read their defaults.
        data.clear()
        data["name"] = key
        data["value"] = value
    }

    fun setNotificationType(notificationType: String) {
        this.data["notificationType"] = notificationType
    }

    fun setEventTrigger(eventTrigger: EventTrigger) {
        data["eventTrigger"] = eventTrigger.name
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SdkEvent

        if (time != other.time) return false
        if (surveyId != other.surveyId) return false
        if (event != other.event) return false

        return true
    }

    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + (surveyId?.hashCode() ?: 0)
        result = 31 * result + event.hashCode()
        return result
    }
}
