/*
 * Maps each winning-numbers response to a history list of DrawInfo entries, built by
 * DrawInfo.mapToDrawInfos from the game's type, its multiplier label and the repository's draw
 * game config.
 */
package com.va.lottery.feature.winning_numbers

import android.util.Log
import com.va.lottery.data.api.games.model.WinningNumbersValResponseApiModel
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawInfo
import kotlinx.coroutines.flow.FlowCollector
import winningnumbers.results.WinningNumbersHistoryListResult

/** Converts the draw details of a response into [DrawInfo] entries for the given game. */
class HistoryListFlowCollector(
    val downstream: FlowCollector<WinningNumbersHistoryListResult>,
    val game: DrawGame,
    val repository: WinningNumbersRepositoryImpl
) : FlowCollector<WinningNumbersValResponseApiModel> {

    override suspend fun emit(value: WinningNumbersValResponseApiModel) {
        // Starts empty, so a response without draw details still emits a result that holds an
        // empty list instead of skipping the emission.
        val arrayList = ArrayList<DrawInfo>()
        val drawDetails = value.drawDetails
        if (drawDetails != null) {
            for (details in drawDetails) {
                // Logs every draw's id and draw day under the WinningNumbersRepo tag before
                // conversion.
                Log.d("WinningNumbersRepo", "Draw " + details.id + " - drawDay: " + details.drawDay)
            }
            // Two empty lists are passed for the fourth and fifth arguments, so the mapping gets
            // no extra entries there.
            arrayList.addAll(
                DrawInfo.mapToDrawInfos(
                    drawDetails,
                    game.drawGameType,
                    game.multiplierLabel,
                    emptyList(),
                    emptyList(),
                    repository.drawGameConfig
                )
            )
        }
        downstream.emit(WinningNumbersHistoryListResult(arrayList))
    }
}
