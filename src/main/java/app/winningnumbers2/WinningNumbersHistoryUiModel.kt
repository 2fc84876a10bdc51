/*
 * Holds the header data and list of days for a draw game's winning numbers history, with an empty
 * default. The companion works out the countdown target. It picks the next unfinished draw, first
 * from the selected result's history and otherwise from the game's own draws. It then asks
 * DrawGame.DrawGameUtils.resolveDrawDate for that draw's date, given the game type.
 */
package app.winningnumbers2

import com.va.lottery.data.domain.game.DrawGame
import java.util.Date
import winningnumbers.results.WinningNumbersHistoryListResult

data class WinningNumbersHistoryUiModel(
    val id: Long,
    val name: String,
    val logoUrl: String?,
    val headerImageUrl: String?,
    val nextDrawCountdownDate: Date?,
    val nextDrawDate: String,
    val prize: String,
    val defaultFilterLabel: String,
    val days: List<WinningNumbersHistoryDayUiModel>
) {
    constructor() : this(0L, "", null, null, null, "", "", "", emptyList())

    companion object {
        // Draws with a null closeTime sort first under compareValues. In the fallback, a game draw
        // with an empty id is dropped, because a null test is not equal to false. With game draws
        // "" and "7", where "7" is not finished in history, only "7" remains.
        fun getNextDrawCountdownDate(
            selectedResult: WinningNumbersHistoryListResult,
            selectedGame: DrawGame
        ): Date? {
            // Earliest unfinished draw of the result; otherwise the game's first unfinished draw
            // whose id is not among the finished draws of the result
            val nextUnfinishedDraw = selectedResult.history
                .filter { !it.isFinished }
                .minWithOrNull { left, right -> compareValues(left.closeTime, right.closeTime) }
                ?: selectedGame.draws
                    .filter { !it.isFinished }
                    .filter { drawInfo ->
                        drawInfo.id
                            .takeIf { it.isNotEmpty() }
                            ?.let { drawInfoId ->
                                selectedResult.history
                                    .filter { it.isFinished }
                                    .map { it.id }
                                    .filter { it.isNotEmpty() }
                                    .contains(drawInfoId)
                            } == false
                    }
                    .firstOrNull()

            // nextUnfinishedDraw is null when no draw qualifies and is passed on as it is.
            return DrawGame.DrawGameUtils.resolveDrawDate(nextUnfinishedDraw, selectedGame.drawGameType)
        }
    }
}
