/*
 * Turns a caught throwable into an emitted, failed rewards response.
 */
package com.va.lottery.feature.loyalty

import com.va.lottery.data.api.loyalty.model.LoyaltyRewardsResponseApiModel
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<LoyaltyRewardsResponseApiModel?>.emitRewardsFailure(e: Throwable) {
    // A throwable without a message falls back to the fixed text "Error!".
    emit(LoyaltyRewardsResponseApiModel(false, errorMessage = e.message ?: "Error!"))
}
