/*
 * Pairs a DrawInfo history list, empty by default, with an optional error that defaults to null.
 */
package winningnumbers.results

import com.va.lottery.data.domain.game.DrawInfo
import com.va.lottery.feature.winning_numbers.data.WinningNumbersListError

data class WinningNumbersHistoryListResult(
    val history: List<DrawInfo> = emptyList(),
    val error: WinningNumbersListError? = null,
)
