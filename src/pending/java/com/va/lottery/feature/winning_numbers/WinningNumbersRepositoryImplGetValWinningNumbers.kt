package com.va.lottery.feature.winning_numbers

import com.va.lottery.data.api.toWinningNumbersValResponseApiModel
import com.va.lottery.data.domain.game.DrawGameType
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.collectValWinningNumbers(
    repository: WinningNumbersRepositoryImpl
) {
    // Requests DrawGameType.defaultDrawCount draws, sent as a string, and converts the result
    // before emitting.
    emit(
        repository.igtGamesApi.getWinningNumbers(drawCount = DrawGameType.defaultDrawCount.toString())
            .toWinningNumbersValResponseApiModel()
    )
}
