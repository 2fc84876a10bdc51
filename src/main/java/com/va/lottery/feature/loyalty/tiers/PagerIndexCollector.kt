/*
 * Writes each emitted page index into the shared MutableIntState, so readers of that Compose state
 * recompose.
 */
package com.va.lottery.feature.loyalty.tiers

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector

private class PagerIndexCollector(
    private val pageIndexState: MutableIntState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        pageIndexState.intValue = value
    }
}
