/*
 * Pairs a draw games list, empty by default, with an optional error that defaults to null.
 */
package winningnumbers.results

import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.feature.winning_numbers.data.WinningNumbersListError

data class WinningNumbersListResult(
    val drawGames: List<DrawGame>  = emptyList(),
    val error: WinningNumbersListError? = null
)
