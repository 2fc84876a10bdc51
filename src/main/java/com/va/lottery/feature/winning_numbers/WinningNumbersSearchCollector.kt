/*
 * Runs one winning-numbers search for a game and emits a single result to the given flow
 * collector. A draw-number search passes the draw number in two argument slots of the API call. A
 * numbers search matches the picked numbers and then drops draws outside the chosen day window.
 * Both kinds of response are mapped to DrawInfo, reversed, and cleared of entries with no numbers.
 * The result is then wrapped with the next-page URL and the search type.
 */
package com.va.lottery.feature.winning_numbers

import com.va.lottery.data.api.games.model.WinningNumbersDrawDetailsApiModel
import com.va.lottery.data.api.toWinningNumbersValResponseApiModel
import com.va.lottery.data.domain.game.DrawGameSearchResults
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.data.domain.game.DrawInfo
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchType
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit
import winningnumbers.results.WinningNumbersSearchListResult

open class WinningNumbersSearchCollector(
    private val type: WinningNumbersSearchType,
    private val impl: WinningNumbersRepositoryImpl,
    private val drawGameType: DrawGameType,
    private val searchQuery: String?,
) {

    open suspend fun collect(collector: FlowCollector<WinningNumbersSearchListResult>) {
        val filteredResponse: List<WinningNumbersDrawDetailsApiModel>
        val nextPageUrl: String?

        when (type) {
            is WinningNumbersSearchType.DRAW_NUMBER -> {
                val response = impl.igtGamesApi.getWinningNumbersSearchByDrawNumber(
                    drawGameType.gameName,
                    type.drawNumber,
                    type.drawNumber
                )
                val responseModel = response.toWinningNumbersValResponseApiModel()
                filteredResponse = responseModel.drawDetails ?: emptyList()
                // Draw-number searches never page, so no next-page URL is kept.
                nextPageUrl = null
            }
            is WinningNumbersSearchType.NUMBERS -> {
                val response = impl.igtGamesApi.getWinningNumbersSearchByNumbers(
                    drawGameType.gameName,
                    type.primaryText,
                    type.secondaryText
                )
                val responseModel = response.toWinningNumbersValResponseApiModel()
                // Keep only draws newer than the selected number of days
                filteredResponse = responseModel.drawDetails?.filter {
                    (it.drawDate ?: it.closeTime ?: 0L) > impl.userPreferences.now().time - TimeUnit.DAYS.toMillis(type.numDays + 1L)
                } ?: emptyList()
                // Paging is offered only when at least 100 draws survive the filter. With fewer,
                // the URL is dropped even if the API returned one.
                val hasNextPage = filteredResponse.size >= 100
                nextPageUrl = if (hasNextPage) responseModel.nextPageUrl else null
            }
        }

        val finalResults = (
            DrawInfo.DrawInfoFactory.mapToDrawInfos(
                filteredResponse,
                drawGameType,
                searchQuery,
                when (type) {
                    is WinningNumbersSearchType.DRAW_NUMBER -> emptyList()
                    is WinningNumbersSearchType.NUMBERS -> type.primarySelections
                },
                when (type) {
                    is WinningNumbersSearchType.DRAW_NUMBER -> emptyList()
                    is WinningNumbersSearchType.NUMBERS -> type.selections
                },
                impl.drawGameConfig
            )
        ).reversed().filterNot {
            it.primaryNumbers.isEmpty() && it.bonusNumber.isEmpty()
        }

        // Each collect call emits exactly once. An exception from the API call or mapping
        // propagates to the caller without emitting.
        collector.emit(
            WinningNumbersSearchListResult(
                DrawGameSearchResults(finalResults, nextPageUrl, type)
            )
        )
    }
}
