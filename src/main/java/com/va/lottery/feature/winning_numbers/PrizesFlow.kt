/*
 * Adapts a flow of middleware prize-response lists into prize results for one draw game, creating
 * on every collection a new PrizesFlowCollector that holds the game.
 */
package com.va.lottery.feature.winning_numbers

import com.va.lottery.data.api.games.model.WinningNumbersPrizesMiddlewareResponseApiModel
import com.va.lottery.data.domain.game.DrawGame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import winningnumbers.results.WinningNumbersPrizeResult

class PrizesFlow(
    val source: Flow<List<WinningNumbersPrizesMiddlewareResponseApiModel>>,
    val game: DrawGame
) : Flow<WinningNumbersPrizeResult> {

    override suspend fun collect(collector: FlowCollector<WinningNumbersPrizeResult>) {
        source.collect(PrizesFlowCollector(collector, game))
    }
}
