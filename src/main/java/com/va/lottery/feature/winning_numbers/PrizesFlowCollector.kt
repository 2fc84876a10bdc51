/*
 * Converts each list of middleware prize responses into one prize result by reading only the first
 * response and mapping every draw result in it to a DrawPrize with its prize-table rows.
 */
package com.va.lottery.feature.winning_numbers

import com.va.lottery.data.api.games.model.WinningNumbersPrizesMiddlewareResponseApiModel
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawPrize
import com.va.lottery.data.domain.game.DrawPrizeRow
import com.va.lottery.data.domain.game.DrawType
import kotlinx.coroutines.flow.FlowCollector
import winningnumbers.results.WinningNumbersPrizeResult

/** Builds the prize list from the first middleware response; empty when there are no draw results. */
class PrizesFlowCollector(
    val downstream: FlowCollector<WinningNumbersPrizeResult>,
    val game: DrawGame
) : FlowCollector<List<WinningNumbersPrizesMiddlewareResponseApiModel>> {

    override suspend fun emit(value: List<WinningNumbersPrizesMiddlewareResponseApiModel>) {
        // An empty list gives a null response and therefore an empty prize list.
        val response = value.firstOrNull()
        val drawResults = response?.drawResults
        val prizes: List<DrawPrize> = if (drawResults != null) {
            drawResults.map { drawResult ->
                val gameType = game.drawGameType
                // For a game type with id 1 the draw type is always UNSPECIFIED; other types
                // resolve it from the draw result's drawType together with the game type.
                val drawType = if (gameType.id == 1) {
                    DrawType.UNSPECIFIED
                } else {
                    DrawType.resolve(drawResult.drawType, gameType, null, null)
                }
                // A missing prize table gives a DrawPrize with no rows instead of dropping that
                // draw result.
                val rows = drawResult.prizeTable?.map { prizeRow ->
                    DrawPrizeRow(prizeRow.match, prizeRow.winners, prizeRow.prizeAmount)
                } ?: emptyList()
                DrawPrize(
                    drawType,
                    drawResult.winnerLocation,
                    drawResult.mainPrizeSum,
                    drawResult.addOnBonusSum,
                    rows
                )
            }
        } else {
            emptyList()
        }
        // Emits exactly once per incoming list, even when the prize list is empty.
        downstream.emit(WinningNumbersPrizeResult(prizes))
    }
}
