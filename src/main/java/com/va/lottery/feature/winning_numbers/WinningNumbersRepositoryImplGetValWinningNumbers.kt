/*
 * Fetches winning numbers from igtGamesApi for DrawGameType.defaultDrawCount previous draws,
 * converts them to the VAL response model and emits the result once.
 */
package com.va.lottery.feature.winning_numbers

import com.va.lottery.data.api.games.model.WinningNumbersValResponseApiModel
import com.va.lottery.data.api.toWinningNumbersValResponseApiModel
import com.va.lottery.data.domain.game.DrawGameType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<WinningNumbersValResponseApiModel>.collectValWinningNumbers(
    repository: WinningNumbersRepositoryImpl
) {
    // Unlike the draw-history function, this passes no game name and neither reads nor writes the
    // repository cache.
    emit(
        repository.igtGamesApi.getWinningNumbers(previousDraws = DrawGameType.defaultDrawCount.toString())
            .toWinningNumbersValResponseApiModel()
    )
}
