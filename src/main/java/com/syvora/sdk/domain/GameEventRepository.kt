package com.syvora.sdk.domain

import com.syvora.sdk.model.events.NGEvent
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for storing and observing game events.
 */
interface GameEventRepository {

    /**
     * Stores a game event object in the repository.
     * @param input The game event object to be stored.
     */
    fun store(input: NGEvent)

    /**
     * Returns a flow of all game event objects.
     * @return A flow of game event objects.
     */
    fun observe(): Flow<NGEvent>
}
