/*
 * Reports a failed challenge submission by emitting false to the collector.
 */
package com.va.lottery.feature.loyalty

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Boolean>.emitChallengeFailure() {
    emit(false)
}
