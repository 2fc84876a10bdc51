/*
 * Fetches one game's draw history with a filter, converts it to the VAL response model and logs
 * its draws. It compares the result with the repository's cached copy before emitting. The filter
 * type picks the query parameter that carries filters.value: "previous-draws" fills previousDraws,
 * "previous-days" fills previousDays, and any other type sends neither.
 */
package com.va.lottery.feature.winning_numbers

import android.util.Log
import com.va.lottery.data.api.games.model.WinningNumbersValResponseApiModel
import com.va.lottery.data.api.toWinningNumbersValResponseApiModel
import com.va.lottery.feature.winning_numbers.data.NoUpdateException
import com.va.lottery.feature.winning_numbers.data.WinningNumberHistoryFilters
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<WinningNumbersValResponseApiModel>.collectValWinningNumbersDrawHistory(
    repository: WinningNumbersRepositoryImpl,
    gameType: String,
    filters: WinningNumberHistoryFilters,
    skipOnNoUpdate: Boolean
) {
    // Both also blocks run before emit, so logging, the unchanged check and the cache write happen
    // before collectors see the value.
    emit(
        repository.igtGamesApi.getWinningNumbers(
            gameName = gameType,
            previousDraws = filters.value.takeIf { filters.type == "previous-draws" },
            previousDays = filters.value.takeIf { filters.type == "previous-days" }
        ).toWinningNumbersValResponseApiModel()
            .also { winningNumbersValResponseApiModel ->
                val drawCount = winningNumbersValResponseApiModel.drawDetails?.size
                Log.d(
                    "WinningNumbersRepo",
                    "API Response converted - drawDetails count: $drawCount"
                )

                val firstDraw = winningNumbersValResponseApiModel.drawDetails?.let { details ->
                    details.firstOrNull()
                }

                // Nothing is logged when drawDetails is null or it has no draws.
                if (firstDraw != null) {
                    Log.d(
                        "WinningNumbersRepo",
                        "First draw ${firstDraw.id} - drawDay: ${firstDraw.drawDay}"
                    )
                }
            }
            .also { winningNumbersValResponseApiModel ->
                // An unchanged response is reported as an exception when updates are expected
                if (winningNumbersValResponseApiModel == repository.cachedValWinningNumbers && skipOnNoUpdate) {
                    // Throwing here skips both the emit and the cache write, so nothing reaches
                    // collectors.
                    throw NoUpdateException()
                }

                // Each call that does not throw replaces the cache, so the next comparison uses
                // this result.
                repository.cachedValWinningNumbers = winningNumbersValResponseApiModel
            }
    )
}
