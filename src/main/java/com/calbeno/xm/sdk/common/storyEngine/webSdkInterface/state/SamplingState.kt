/*
 * Keeps the sampling events, persisted as JSON under samplingEvents.
 */
package com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.state

import com.google.gson.annotations.SerializedName
import com.calbeno.xm.sdk.common.storyEngine.webSdkInterface.events.SdkEvent

internal class SamplingState {
    @SerializedName("samplingEvents")
    val events : ArrayList<SdkEvent> = arrayListOf()

    fun addEvent(event: SdkEvent) {
        events.add(event)
    }
    fun addEvents(sdkEvents: List<SdkEvent>) {
        sdkEvents.forEach {
            // contains uses SdkEvent.equals, so duplicates are skipped; addEvent does no check.
            if (!events.contains(it)) events.add(it)
        }
    }

    // Sorts in place, newest events first
    fun getSortedEvents(): ArrayList<SdkEvent> {
        if (events.count() > 1)
            events.sortWith(EventTimeComparator())

        return events
    }

    fun clear() = events.clear()

    internal class EventTimeComparator : Comparator<SdkEvent> {
        override fun compare(lhs: SdkEvent, rhs: SdkEvent): Int {
            // Example: times 100 and 200 give compareValues(200, 100) = 1, placing the 200 event
            // first.
            return compareValues(rhs.time, lhs.time)
        }
    }
}
