/*
 * Emits the scratcher promotions, calling the promotions API only when the repository holds no
 * cached list, and caches the fetched result.
 */
package com.va.lottery.feature.games

import com.va.lottery.data.api.promos.model.PromosValResponseApiModel
import com.va.lottery.data.api.promos.model.PromotionApiModel

import kotlinx.coroutines.flow.FlowCollector

suspend fun GamesListRepositoryImpl.emitScratcherPromos(collector: FlowCollector<List<PromotionApiModel>?>) {
    // A cached list, even an empty one, skips the network call. If getPromos throws, nothing is
    // cached and nothing is emitted.
    val promotions = this.promotions
        ?: PromosValResponseApiModel(promotions = promotionsValApi.getPromos()).promotions
            .also { this.promotions = it }
    collector.emit(promotions)
}
