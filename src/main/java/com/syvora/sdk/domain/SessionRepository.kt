package com.syvora.sdk.domain

import com.syvora.sdk.model.NGSession
import kotlinx.coroutines.flow.Flow

/**
 * Holds the player's session; load gives null while no player is logged in.
 */
interface SessionRepository {
    fun observe(): Flow<NGSession?>
    fun store(input: NGSession)
    fun load(): NGSession?
    fun clear()
}
