package com.syvora.sdk.data

import com.syvora.sdk.domain.PerformanceMonitoringRepository
import com.syvora.sdk.model.PerformanceEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Events of the current measured flow, oldest first.
 */
class PerformanceMonitoringRepositoryImpl : PerformanceMonitoringRepository {
    private val values = MutableStateFlow<List<PerformanceEvent>>(emptyList())

    override fun getFirst(): PerformanceEvent? = values.value.firstOrNull()

    override fun getLast(): PerformanceEvent? = values.value.lastOrNull()

    override fun getAll(): List<PerformanceEvent> = values.value

    @Synchronized
    override fun addEvent(input: PerformanceEvent) {
        values.value = values.value + input
    }

    override fun clear() {
        values.value = emptyList()
    }

    override fun observe(): Flow<List<PerformanceEvent>> = values
}
