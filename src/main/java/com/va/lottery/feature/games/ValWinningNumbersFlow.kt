package com.va.lottery.feature.games

import com.va.lottery.data.api.games.model.WinningNumbersValResponseApiModel
import com.va.lottery.data.api.toWinningNumbersValResponseApiModel
import com.va.lottery.data.domain.game.DrawGameType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Creates a cold flow that emits winning-number responses directly from
 * [GamesListRepositoryImpl.igtApi]. The call is performed lazily on each
 * collection.
 */
internal fun GamesListRepositoryImpl.emitValWinningNumbers(): Flow<WinningNumbersValResponseApiModel> = flow {
    // The request runs again on every collection with no caching, and an API error propagates to
    // the collector.
    emit(
        igtApi.getWinningNumbers(
            previousDraws = DrawGameType.defaultDrawCount.toString()
        ).toWinningNumbersValResponseApiModel()
    )
}
