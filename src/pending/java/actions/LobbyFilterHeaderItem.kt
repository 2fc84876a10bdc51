package actions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.va.lottery.feature.games.GamesListViewModel
import com.va.lottery.feature.games.GamesLobbyTab
import com.va.lottery.feature.games.filter.PreliminaryFilter
import com.va.lottery.view.header.compose.FilterTabRow
import app.ui.compose.IconResource

/**
 * Composable for the lobby preliminary filter header item.
 */
internal class LobbyFilterHeaderItem(
    val tab: GamesLobbyTab,
    val filters: List<PreliminaryFilter>,
    val onFilterSelected: () -> Unit,
    val viewModel: GamesListViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
                // Highlight sits 60% of the way from the first to the second tab colour, so
                // tab.colors needs at least two entries.
                val tabHighlight = lerp(tab.colors[0], tab.colors[1], 0.6f)
                val labels = filters.map { stringResource(it.titleRes) }
                // A zero icon id means the filter has no icon
                val icons = filters.map { if (it.iconRes != 0) IconResource.DrawableResource(it.iconRes) else null }
                // Without keys, remember computes this only on first composition, so later changes
                // to the selected filter in viewModel do not move it. The 0 fallback applies only
                // when the available filter list is null.
                var selectedFilter by remember {
                    mutableIntStateOf(
                        viewModel.getAvailablePreliminaryFilters()?.indexOf(
                            viewModel.selectedPreliminaryFilter.value,
                        ) ?: 0,
                    )
                }

                FilterTabRow(
                    selectedIndex = selectedFilter,
                    containerColor = Color.White,
                    selectedItemColor = tabHighlight,
                    indicatorColor = tabHighlight,
                    labels = labels,
                    icons = icons,
                    contentPadding = PaddingValues(start = 20.dp, end = 20.dp, top = 12.dp),
                    onTabSelected = remember(onFilterSelected, viewModel) {
                        { index: Int ->
                            selectedFilter = index
                            // The local index updates first so the row reflects the tap at once;
                            // viewModel is updated before onFilterSelected runs, so that callback
                            // sees the new filter.
                            viewModel.updateSelectedPreliminaryFilter(index)
                            onFilterSelected()
                        }
                    },
                )
    }
}
