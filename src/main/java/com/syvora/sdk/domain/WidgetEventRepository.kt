/*
 * A contract for storing NGEvents and observing them as a Flow.
 */
package com.syvora.sdk.domain

import com.syvora.sdk.model.events.NGEvent
import kotlinx.coroutines.flow.Flow

interface WidgetEventRepository {

    fun observe(): Flow<NGEvent>

    fun store(input: NGEvent)
}
