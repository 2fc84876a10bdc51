/*
 * Requests middleware prize data for a draw game's type code and emits the returned list
 * unchanged. Exceptions from the API call reach the collector.
 */
package com.va.lottery.feature.winning_numbers

import com.va.lottery.data.api.games.model.WinningNumbersPrizesMiddlewareResponseApiModel
import com.va.lottery.data.domain.game.DrawGame
import datetime.DateUtils
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<WinningNumbersPrizesMiddlewareResponseApiModel>>.collectMiddlewareWinningNumbersPrizes(
    repository: WinningNumbersRepositoryImpl,
    gameType: DrawGame,
    from: Date?
) {
    // A null start date is sent as an empty string. Otherwise it is formatted with
    // DateUtils.isoDate.
    emit(
        repository.gamesDataServiceApi.getMiddlewareDrawGamePrizes(
            gameType.drawGameType.code,
            from?.let { DateUtils.isoDate.format(it) } ?: ""
        )
    )
}
