/*
 * Carries a header title and subtitle, nullable but empty by default, plus an optional error.
 */
package winningnumbers.results

import com.va.lottery.feature.winning_numbers.data.WinningNumbersListError

data class WinningNumbersHeaderResult(
    val title: String? = "",
    val subtitle: String? = "",
    val error: WinningNumbersListError? = null,
)
