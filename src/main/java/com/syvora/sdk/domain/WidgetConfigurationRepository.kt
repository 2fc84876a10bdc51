/*
 * A contract for clearing, loading, storing and observing one widget configuration, which may be
 * absent (null).
 */
package com.syvora.sdk.domain

import com.syvora.sdk.model.WidgetConfiguration
import kotlinx.coroutines.flow.Flow

interface WidgetConfigurationRepository {
    fun clear()

    fun load(): WidgetConfiguration?

    fun observe(): Flow<WidgetConfiguration?>

    fun store(input: WidgetConfiguration)
}
