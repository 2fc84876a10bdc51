/*
 * Adapts a flow of winning-numbers responses into history-list results for one draw game, passing
 * the game and repository to a new HistoryListFlowCollector on every collection.
 */
package com.va.lottery.feature.winning_numbers

import com.va.lottery.data.api.games.model.WinningNumbersValResponseApiModel
import com.va.lottery.data.domain.game.DrawGame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import winningnumbers.results.WinningNumbersHistoryListResult

class HistoryListFlow(
    val source: Flow<WinningNumbersValResponseApiModel>,
    val game: DrawGame,
    val repository: WinningNumbersRepositoryImpl
) : Flow<WinningNumbersHistoryListResult> {

    override suspend fun collect(collector: FlowCollector<WinningNumbersHistoryListResult>) {
        source.collect(HistoryListFlowCollector(collector, game, repository))
    }
}
