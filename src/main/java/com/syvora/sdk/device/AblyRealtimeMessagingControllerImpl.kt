package com.syvora.sdk.device

import com.syvora.sdk.domain.AblyMessageToActionConvertor
import com.syvora.sdk.domain.RealtimeMessagingController
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.RealtimeMessageAction
import io.ably.lib.realtime.AblyRealtime
import io.ably.lib.realtime.Channel
import io.ably.lib.types.Message
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Realtime messages through Ably: one connection, one channel for the logged-in player.
 */
internal class AblyRealtimeMessagingControllerImpl(
    private val convertor: AblyMessageToActionConvertor
) : RealtimeMessagingController {

    private val actions = MutableSharedFlow<RealtimeMessageAction>(
        extraBufferCapacity = 6,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private var realtime: AblyRealtime? = null
    private var channel: Channel? = null

    @Synchronized
    override fun subscribe(key: String, channel: String) {
        unsubscribe()
        Logger.logD(this, "Subscribe to realtime channel - $channel")
        try {
            val connection = AblyRealtime(key)
            realtime = connection
            this.channel = connection.channels.get(channel).also {
                it.subscribe(AblyRealtimeMessageForwarder(this))
            }
        } catch (e: Exception) {
            Logger.logE(this, e, "Realtime subscription failed")
        }
    }

    @Synchronized
    override fun unsubscribe() {
        channel?.unsubscribe()
        channel = null
        realtime?.close()
        realtime = null
    }

    override fun observe(): Flow<RealtimeMessageAction> = actions.asSharedFlow()

    companion object {
        /**
         * Called by AblyRealtimeMessageForwarder for each message of the channel.
         */
        @JvmStatic
        fun handleMessage(controller: AblyRealtimeMessagingControllerImpl, message: Message) {
            controller.actions.tryEmit(controller.convertor.toDomain(message))
        }
    }
}
