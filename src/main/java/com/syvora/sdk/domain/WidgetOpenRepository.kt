/*
 * A contract for loading, storing and observing one Boolean value as a Flow.
 */
package com.syvora.sdk.domain

import kotlinx.coroutines.flow.Flow

interface WidgetOpenRepository {
    fun load(): Boolean

    fun observe(): Flow<Boolean>

    fun store(input: Boolean)
}
