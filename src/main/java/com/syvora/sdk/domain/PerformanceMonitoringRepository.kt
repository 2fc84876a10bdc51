/*
 * Holds the performance events of one measured flow. It gives access to the first and last
 * entries, the full list, clearing and a change stream.
 */
package com.syvora.sdk.domain

import com.syvora.sdk.model.PerformanceEvent
import kotlinx.coroutines.flow.Flow

interface PerformanceMonitoringRepository {

    fun getFirst(): PerformanceEvent?
    fun getLast(): PerformanceEvent?
    fun getAll(): List<PerformanceEvent>

    fun addEvent(input: PerformanceEvent)

    fun clear()
    fun observe(): Flow<List<PerformanceEvent>>
}
