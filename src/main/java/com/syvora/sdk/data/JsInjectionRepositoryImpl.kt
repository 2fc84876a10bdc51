/*
 * Broadcasts JS injections, or null after clear, through a shared flow with no replay. Because the
 * one buffer slot drops the oldest value on overflow, tryEmit always succeeds and a slow collector
 * gets the newest value.
 */
package com.syvora.sdk.data

import com.syvora.sdk.domain.JsInjectionRepository
import com.syvora.sdk.model.JsInjection
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class JsInjectionRepositoryImpl : JsInjectionRepository {

    private val values = MutableSharedFlow<JsInjection?>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override fun store(input: JsInjection) {
        values.tryEmit(input)
    }

    override fun clear() {
        values.tryEmit(null)
    }

    override fun observe(): Flow<JsInjection?> = values.asSharedFlow()
}
