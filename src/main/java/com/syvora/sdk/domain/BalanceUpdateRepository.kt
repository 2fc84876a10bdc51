package com.syvora.sdk.domain

import kotlinx.coroutines.flow.Flow

/**
 * The latest balance reported by the widget, in currency units; 0 when cleared.
 */
interface BalanceUpdateRepository {
    fun store(input: Double)
    fun observe(): Flow<Double>
    fun clear()
}
