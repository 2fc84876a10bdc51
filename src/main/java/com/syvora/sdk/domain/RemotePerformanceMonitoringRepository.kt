package com.syvora.sdk.domain

import com.syvora.sdk.model.PerformanceEvent

/**
 * Sends performance events through the provider chosen by setProvider.
 */
interface RemotePerformanceMonitoringRepository {
    fun send(events: List<PerformanceEvent>)
    fun setProvider(providerId: String)
}
