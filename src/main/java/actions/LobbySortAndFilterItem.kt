/*
 * Builds the lobby's sort bar and its optional filter button. View-model sort state becomes a
 * SortConfig. When filterEnabled is true, it also becomes a FilterConfig whose click passes the
 * current games, the available filters and the selected filters to onFilterClick.
 * SortAndFilterComposable draws both, with a count taken from games.
 */
package actions

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.feature.games.GamesListViewModel
import com.va.lottery.feature.games.GamesSortOption
import com.va.lottery.feature.games.filter.FilterCategory
import com.va.lottery.feature.games.filter.FilterOption
import app.ui.lambdas.GamesUiModel
import app.feature.sortandfilter.FilterConfig
import app.feature.sortandfilter.SortAndFilterComposable
import app.feature.sortandfilter.SortConfig

/**
 * Composable for the lobby sort and filter item.
 */
class LobbySortAndFilterItem(
    val categories: ArrayList<String>,
    val sortOptions: List<GamesSortOption>,
    val viewModel: GamesListViewModel,
    val filterEnabled: Boolean,
    val onFilterClick: Function3<List<FilterGame>, List<FilterCategory>, List<FilterOption>, Unit>,
    val activeFilters: State<List<FilterOption>>,
    val games: State<List<GamesUiModel>>,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
                // indexOf gives -1 when selectedSort is not in sortOptions. The labels come from
                // categories, so the two lists are paired only by position.
                val selectedSortIndex = sortOptions.indexOf(viewModel.selectedSort)
                val sort = SortConfig(
                    options = categories,
                    selectedOption = selectedSortIndex,
                    onOptionSelected = remember(viewModel) { { index: Int -> viewModel.sortGames(index) } },
                )
                // Passing null instead of a config means no filter button is shown.
                val filter = if (filterEnabled) {
                    // Reading the State values here makes this item recompose when the enabled
                    // flag or the active filters change. isActive is true with one or more active
                    // options.
                    FilterConfig(
                        isEnabled = viewModel.filterButtonEnabled.value,
                        isActive = activeFilters.value.isNotEmpty(),
                        onClicked = remember(
                            onFilterClick,
                            viewModel,
                        ) {
                            {
                                // The arguments are read at click time, not at composition. A null
                                // gamesList gives an empty game list.
                                onFilterClick(
                                    viewModel.gamesList?.games.orEmpty().map(::FilterGame),
                                    viewModel.getAvailableFilters(),
                                    viewModel.selectedFilters.value,
                                )
                            }
                        },
                    )
                } else {
                    null
                }

                // The count is the size of the games state, not of the view model's gamesList.
                SortAndFilterComposable(
                    sortConfig = sort,
                    filterConfig = filter,
                    count = games.value.size,
                )
    }
}
