package com.syvora.sdk.data

import com.syvora.sdk.domain.WidgetEventRepository
import com.syvora.sdk.domain.WidgetLoadingRepository
import com.syvora.sdk.infrastructure.ApplicationScope
import com.syvora.sdk.model.events.NGEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeUnit

/**
 * Reports a widget that does not get ready in time as WidgetTimeOut.
 */
class WidgetLoadingRepositoryImpl(
    private val eventRepository: WidgetEventRepository
) : WidgetLoadingRepository {

    private var job: Job? = null

    @Synchronized
    override fun start() {
        job?.cancel()
        eventRepository.store(NGEvent.WidgetStartLoading(""))
        job = ApplicationScope.launch {
            val ready = withTimeoutOrNull(TIMEOUT) {
                eventRepository.observe().filterIsInstance<NGEvent.WidgetReady>().first()
            }
            if (ready == null) eventRepository.store(NGEvent.WidgetTimeOut)
        }
    }

    @Synchronized
    override fun stop() {
        job?.cancel()
        job = null
    }

    private companion object {
        val TIMEOUT = TimeUnit.SECONDS.toMillis(30)
    }
}
