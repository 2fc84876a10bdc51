/*
 * Replaces a failed promotions flow with a single null emission and ignores the exception itself,
 * whatever its type.
 */
package com.va.lottery.feature.games

import com.va.lottery.data.api.promos.model.PromotionApiModel

import kotlinx.coroutines.flow.FlowCollector

class ScratcherGamesCatchHandler {
    suspend operator fun invoke(collector: FlowCollector<List<PromotionApiModel>?>, e: Throwable) {
        collector.emit(null)
    }
}
