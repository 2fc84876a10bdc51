/*
 * Keeps an in-memory flag: request() sets it to true, clear() resets it to false and load()
 * returns the current value. Nothing is persisted, so each new instance starts at false.
 */
package com.syvora.sdk.data

import com.syvora.sdk.domain.RequiredMoneyModeRepository
import com.syvora.sdk.infrastructure.logger.Logger
import kotlinx.coroutines.flow.MutableStateFlow

class RequiredMoneyModeRepositoryImpl : RequiredMoneyModeRepository {
    private val values = MutableStateFlow(false)

    override fun load(): Boolean {
        return values.value.also { value ->
            Logger.logD(this, "Required money mode is - $value")
        }
    }

    override fun request() {
        values.tryEmit(true)
        Logger.logD(this, "Required money mode set to - true")
    }

    override fun clear() {
        values.tryEmit(false)
        Logger.logD(this, "Required money mode set to - false")
    }
}
