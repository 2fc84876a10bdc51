/*
 * Forwards performance events to a sender chosen by provider id. Until setProvider receives a
 * recognised id, send drops each batch and logs an error.
 */
package com.syvora.sdk.data

import com.syvora.sdk.di.SharedKoinComponent
import com.syvora.sdk.domain.PerformanceEventsSender
import com.syvora.sdk.domain.RemotePerformanceMonitoringRepository
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.PerformanceEvent

class RemotePerformanceMonitoringRepositoryImpl : RemotePerformanceMonitoringRepository, SharedKoinComponent {

    private var provider: PerformanceEventsSender? = null

    override fun send(events: List<PerformanceEvent>) {
        provider?.send(events) ?: run {
            Logger.logE(this, "Provider for performance events is not set")
        }
    }

    override fun setProvider(providerId: String) {
        Logger.logD(this, "Set new performance monitoring provider - $providerId")
        // Matching ignores case, so DataDog and DATADOG both select the DataDog sender. Any other
        // id sets the provider to null, which turns off sending that worked before.
        provider = when (providerId.lowercase()) {
            dataDogId -> getKoin().get<DataDogPerformanceEventsRepositoryImpl>()
            else -> null
        }
    }

    companion object {
        private const val dataDogId = "datadog"
    }
}
