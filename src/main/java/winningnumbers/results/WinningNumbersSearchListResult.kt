/*
 * Pairs search results, defaulting to a freshly built DrawGameSearchResults, with an optional
 * error that defaults to null.
 */
package winningnumbers.results

import com.va.lottery.data.domain.game.DrawGameSearchResults
import com.va.lottery.feature.winning_numbers.data.WinningNumbersListError

data class WinningNumbersSearchListResult(
    val draws: DrawGameSearchResults = DrawGameSearchResults(),
    val error: WinningNumbersListError? = null,
)
