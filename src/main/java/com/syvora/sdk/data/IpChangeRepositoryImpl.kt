/*
 * Passes IP-change events to collectors through a shared flow with no replay and a single extra
 * buffer slot. A collector that subscribes late misses earlier events, and the result of tryEmit
 * is ignored, so an event that cannot be buffered is lost.
 */
package com.syvora.sdk.data

import com.syvora.sdk.domain.IpChangeRepository
import com.syvora.sdk.model.IpChanges
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class IpChangeRepositoryImpl : IpChangeRepository {

    private val events = MutableSharedFlow<IpChanges>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    override fun store(input: IpChanges) {
        events.tryEmit(input)
    }

    override fun observe(): Flow<IpChanges> = events.asSharedFlow()
}
