/*
 * Contract for delivering a batch of performance events.
 */
package com.syvora.sdk.domain

import com.syvora.sdk.model.PerformanceEvent

interface PerformanceEventsSender {
    fun send(events: List<PerformanceEvent>)
}
