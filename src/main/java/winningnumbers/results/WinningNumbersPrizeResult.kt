/*
 * Pairs a prize list, empty by default, with an optional error that defaults to null.
 */
package winningnumbers.results

import com.va.lottery.data.domain.game.DrawPrize
import com.va.lottery.feature.winning_numbers.data.WinningNumbersListError

data class WinningNumbersPrizeResult(
    val prizes: List<DrawPrize> = emptyList(),
    val error: WinningNumbersListError? = null,
)
