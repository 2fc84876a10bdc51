/*
 * Fetches the active games for the cached player and emits the response body, turning any
 * exception into an emitted null instead of failing the flow.
 */
package com.va.lottery.feature.winning_numbers

import com.va.lottery.model.ILotteryRequestApiModel
import com.va.lottery.model.ILotteryResponseApiModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ILotteryResponseApiModel?>.collectActiveVALGames(
    repository: WinningNumbersRepositoryImpl
) {
    try {
        // When no player ID is cached, the request is still sent, with an empty ID.
        val request = ILotteryRequestApiModel(
            playerID = repository.cacheStore.getPlayerId() ?: ""
        )

        val response = repository.winningNumbersDataSource.getActiveILotteryGames(request)
        // Only a successful response yields a body; any failure emits null
        emit(response.takeIf { it.isSuccessful }?.body())
    } catch (e: Exception) {
        // Collectors cannot tell a thrown exception from an unsuccessful response, because both
        // emit null.
        emit(null)
    }
}
