/*
 * Keeps the latest widget configuration in memory. store replaces it, clear sets it to null and
 * notifies observers, and load returns the current value. Each store, load and clear is logged at
 * debug level.
 */
package com.syvora.sdk.data

import com.syvora.sdk.domain.WidgetConfigurationRepository
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.WidgetConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class WidgetConfigurationRepositoryImpl : WidgetConfigurationRepository {

    private val values = MutableStateFlow<WidgetConfiguration?>(null)

    override fun store(input: WidgetConfiguration) {
        Logger.logD(this, "Widget configuration stored - $input")
        values.tryEmit(input)
    }

    override fun observe(): Flow<WidgetConfiguration?> {
        return values
    }

    override fun load(): WidgetConfiguration? {
        return values.value.also { data ->
            Logger.logD(this, "Widget configuration loaded - $data")
        }
    }

    override fun clear() {
        Logger.logD(this, "Widget configuration was cleared")
        values.tryEmit(null)
    }
}
