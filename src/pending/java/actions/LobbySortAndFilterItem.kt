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
import lobby.LobbyGameItem
import app.feature.sortandfilter.FilterConfig
import sortandfilter.SortAndFilterBar
import app.feature.sortandfilter.SortConfig

/**
 * Composable for the lobby sort and filter item.
 */
internal class LobbySortAndFilterItem(
    val categories: ArrayList<String>,
    val sortOptions: List<GamesSortOption>,
    val viewModel: GamesListViewModel,
    val filterEnabled: Boolean,
    val onFilterClick: Function3<List<FilterGame>, List<FilterCategory>, List<FilterOption>, Unit>,
    val activeFilters: State<List<FilterOption>>,
    val games: State<List<LobbyGameItem>>,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
                // The result is -1 when viewModel.selectedSort is not in sortOptions. Labels come
                // from categories, so categories must keep the same order as sortOptions for this
                // index to match.
                val selectedSortIndex = sortOptions.indexOf(viewModel.selectedSort)
                val sort = SortConfig(
                    options = categories,
                    selectedIndex = selectedSortIndex,
                    onSortSelected = remember(viewModel) { { index: Int -> viewModel.sortGames(index) } },
                )
                // When filtering is disabled, the bar gets a null filterConfig.
                val filter = if (filterEnabled) {
                    FilterConfig(
                        filterButtonEnabled = viewModel.filterButtonEnabled.value,
                        haveAppliedFilters = activeFilters.value.isNotEmpty(),
                        onFilterClick = remember(
                            onFilterClick,
                            viewModel,
                        ) {
                            {
                                // The remembered lambda reads these viewModel lists when clicked,
                                // not at composition, so it always passes their current values.
                                onFilterClick(
                                    viewModel.filterGames,
                                    viewModel.filterCategories,
                                    viewModel.filterOptions,
                                )
                            }
                        },
                    )
                } else {
                    null
                }

                // Reading games.value here recomposes the bar whenever the game list changes its
                // count.
                SortAndFilterBar(
                    sortConfig = sort,
                    filterConfig = filter,
                    gamesCount = games.value.size,
                )
    }
}
