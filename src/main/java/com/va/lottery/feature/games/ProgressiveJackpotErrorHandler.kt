package com.va.lottery.feature.games

import kotlinx.coroutines.flow.FlowCollector

// Emits an empty map in place of the failed jackpot data.
internal suspend fun <K, V> FlowCollector<Map<K, V>>.emitEmptyJackpotMap(cause: Throwable) = emit(emptyMap())
