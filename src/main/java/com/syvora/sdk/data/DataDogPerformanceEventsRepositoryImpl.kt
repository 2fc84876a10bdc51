package com.syvora.sdk.data

import com.syvora.sdk.di.SharedKoinComponent
import com.syvora.sdk.domain.PerformanceEventsSender
import com.syvora.sdk.domain.SettingsController
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.PerformanceEvent
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.koin.core.component.inject
import java.io.IOException

/**
 * Posts performance events to the Datadog intake that the brand configuration names, with its key.
 */
class DataDogPerformanceEventsRepositoryImpl(
    private val settings: SettingsController
) : PerformanceEventsSender, SharedKoinComponent {

    private val apiClient: NgApiClient by inject()

    override fun send(events: List<PerformanceEvent>) {
        val configuration = settings.getBrandConfiguration()?.performanceMonitoringConfiguration
        if (configuration == null || configuration.Endpoint.isBlank()) {
            Logger.logE(this, "Performance monitoring endpoint is not set")
            return
        }
        apiClient.post(
            url = configuration.Endpoint,
            headers = mapOf(KEY_API_KEY to configuration.Key),
            body = events,
            callback = object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Logger.logE(this, "Performance events were not sent - ${e.message}")
                }

                override fun onResponse(call: Call, response: Response) {
                    Logger.logD(this, "Performance events sent, response code - ${response.code}")
                    response.close()
                }
            }
        )
    }

    private companion object {
        const val KEY_API_KEY = "DD-API-KEY"
    }
}
