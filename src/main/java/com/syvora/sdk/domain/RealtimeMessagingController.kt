package com.syvora.sdk.domain

import com.syvora.sdk.model.RealtimeMessageAction
import kotlinx.coroutines.flow.Flow

/**
 * Realtime notifications for the logged-in player: subscribe opens the player's channel, observe
 * gives the actions its messages carry.
 */
interface RealtimeMessagingController {
    fun subscribe(key: String, channel: String)
    fun unsubscribe()
    fun observe(): Flow<RealtimeMessageAction>
}
