package com.syvora.sdk.data

import com.syvora.sdk.domain.CloseWidgetRepository
import java.util.concurrent.atomic.AtomicBoolean

class CloseWidgetRepositoryImpl : CloseWidgetRepository {
    private val skipNext = AtomicBoolean(false)

    override fun skip() = skipNext.set(true)

    override fun consumeSkip(): Boolean = skipNext.getAndSet(false)
}
