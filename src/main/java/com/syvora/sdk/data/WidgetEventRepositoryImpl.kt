/*
 * Passes widget events to collectors as a hot stream with no replay. A collector receives only
 * events stored after it starts collecting.
 */
package com.syvora.sdk.data

import com.syvora.sdk.domain.WidgetEventRepository
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.events.NGEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class WidgetEventRepositoryImpl : WidgetEventRepository {

    /**
     * There is no replay, and six slots hold events for slow collectors. tryEmit never suspends:
     * when those slots are full it returns false and the event is lost. With no collectors, events
     * are dropped at once.
     */
    private val values = MutableSharedFlow<NGEvent>(extraBufferCapacity = 6, onBufferOverflow = BufferOverflow.SUSPEND)

    override fun observe(): Flow<NGEvent> {
        return values.asSharedFlow()
    }

    override fun store(input: NGEvent) {
        // Only GameError events are logged at error level; all others are logged at debug level.
        input.takeIf { it is NGEvent.GameError }?.let { event ->
            Logger.logE(this, "New widget event - $event")
        } ?: run {
            Logger.logD(this, "New widget event - $input")
        }
        values.tryEmit(input)
    }
}
