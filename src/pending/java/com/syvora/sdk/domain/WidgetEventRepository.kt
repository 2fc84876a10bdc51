package com.syvora.sdk.domain

import com.syvora.sdk.model.events.NGEvent
import kotlinx.coroutines.flow.Flow

/**
 * Events stored here are delivered through observe().
 */
internal interface WidgetEventRepository {

    fun observe(): Flow<NGEvent>

    fun store(input: NGEvent)
}
