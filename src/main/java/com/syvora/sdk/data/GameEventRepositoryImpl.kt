package com.syvora.sdk.data

import com.syvora.sdk.domain.GameEventRepository
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.events.NGEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Like the widget events: no replay, so an event stored while nothing collects is dropped.
 */
class GameEventRepositoryImpl : GameEventRepository {
    private val values = MutableSharedFlow<NGEvent>(extraBufferCapacity = 6, onBufferOverflow = BufferOverflow.SUSPEND)

    override fun store(input: NGEvent) {
        Logger.logD(this, "New game event - $input")
        values.tryEmit(input)
    }

    override fun observe(): Flow<NGEvent> = values.asSharedFlow()
}
