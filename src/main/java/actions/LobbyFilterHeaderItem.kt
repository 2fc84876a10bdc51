/*
 * Renders a horizontal row of preliminary filter tabs for one lobby tab and keeps the chosen tab
 * in sync with the view model. The header item builds a highlight color from the tab's first two
 * colors, turns each filter into a label string and an optional icon, and starts from the view
 * model's current preliminary filter. FilterTabRow draws the tabs. A tap on an unselected tab
 * updates local state, then the view model, then calls onFilterSelected.
 */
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
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics

/**
 * Composable for the lobby preliminary filter header item.
 */
class LobbyFilterHeaderItem(
    val tab: GamesLobbyTab,
    val filters: List<PreliminaryFilter>,
    val onFilterSelected: () -> Unit,
    val viewModel: GamesListViewModel,
) {
    /**
     * The labels and icons lists line up index for index with filters, and FilterTabRow depends on
     * that pairing.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
                // Blends 60% of the way from colors[0] toward colors[1], so tab.colors needs at
                // least two entries.
                val tabHighlight = lerp(tab.colors[0], tab.colors[1], 0.6f)
                val labels = filters.map { stringResource(it.titleRes) }
                // A zero icon id means the filter has no icon
                val icons = filters.map { if (it.iconRes != 0) it.iconRes else null }
                // remember has no keys, so this start index is worked out once per composition of
                // the item. After that it changes only through taps.
                var selectedFilter by remember {
                    // The index is taken in the available-filters list, so it matches the right
                    // tab only when that list has the same order as filters. A null list gives 0.
                    // A filter missing from the list gives -1, and then no tab shows as selected.
                    mutableIntStateOf(
                        viewModel.getAvailablePreliminaryFilters()?.indexOf(
                            viewModel.selectedPreliminaryFilter.value,
                        ) ?: 0,
                    )
                }

                // The click lambda is rebuilt only when onFilterSelected or viewModel changes.
                // There is no bottom padding, so the indicator bar sits on the row's lower edge.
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
                            // Local state is set first so the row redraws with the new selection,
                            // then the view model gets the same index.
                            viewModel.updateSelectedPreliminaryFilter(index)
                            // Runs only after the view model has been updated.
                            onFilterSelected()
                        }
                    },
                )
    }
}

/**
 * Row of filter tabs under the lobby's sort bar: label (with an optional drawable icon) per tab,
 * the selected one in [selectedItemColor] and underlined with [indicatorColor]. Scrolls
 * horizontally when the tabs don't fit.
 */
@Composable
internal fun FilterTabRow(
    selectedIndex: Int,
    containerColor: Color,
    selectedItemColor: Color,
    indicatorColor: Color,
    labels: List<String>,
    icons: List<Int?>,
    contentPadding: PaddingValues,
    onTabSelected: (Int) -> Unit,
    unselectedItemColor: Color = Color.DarkGray,
) {
    // Padding comes after horizontalScroll, so the 20dp side insets scroll with the tabs while the
    // background stays full width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(containerColor)
            .horizontalScroll(rememberScrollState())
            .padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The number of labels sets how many tabs there are. Icons are only looked up by the same
        // index.
        labels.forEachIndexed { index, label ->
            val selected = index == selectedIndex
            // Icon tint and text share this color, so both change together on selection.
            val color = if (selected) selectedItemColor else unselectedItemColor
            // A tap on the tab that is already selected is ignored, so onTabSelected fires only on
            // a real change. The test tag is built from the label, so two equal labels give the
            // same tag.
            Column(
                modifier = Modifier
                    .semantics { this.selected = selected }
                    .testTag("filter_tab_$label")
                    .clickable(role = Role.Tab) { if (!selected) onTabSelected(index) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null entry, or an icons list shorter than labels, simply gives no icon and
                    // no spacer.
                    icons.getOrNull(index)?.let { icon ->
                        Icon(
                            painter = painterResource(icon),
                            contentDescription = null,
                            tint = color,
                            modifier = Modifier.size(16.dp),
                        )
                        Spacer(Modifier.width(4.dp))
                    }
                    Text(text = label, color = color)
                }
                // The unselected bar keeps its 2dp height at zero width, so every tab has the same
                // height and the labels stay aligned.
                Spacer(Modifier.height(6.dp))
                Spacer(
                    Modifier
                        .height(2.dp)
                        .width(if (selected) 32.dp else 0.dp)
                        .background(indicatorColor),
                )
            }
        }
    }
}
