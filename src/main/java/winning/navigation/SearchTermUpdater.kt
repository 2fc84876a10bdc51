/*
 * Passes the primary and bonus lists to the search fragment's view model as the search term, after
 * unchecked casts to string lists.
 */
package winning.navigation

import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchFragment

internal class SearchTermUpdater(private val searchFragment: WinningNumbersSearchFragment) : (List<*>, List<*>) -> Unit {
    override fun invoke(primary: List<*>, bonus: List<*>) {
        // The cast does not check elements, so a non-string element fails only when it is read as
        // a String.
        @Suppress("UNCHECKED_CAST")
        searchFragment.viewModel.setSearchTerm(primary as List<String>, bonus as List<String>)
    }
}
