/*
 * Renders one games-lobby tab as a two-column lazy grid: an optional preliminary-filter header, an
 * optional sort-and-filter row, then exactly one body branch out of loading shimmers, an error
 * view, an empty-filter state or the game tiles. GameLobbyContent first passes the tab, the
 * selected filters and the enabled flag to its view model through three effects. It then collects
 * the model's state flows and derives flags that pick the body branch. The shimmer composables
 * draw placeholder rows shaped like a game entry while the list loads with nothing to show yet.
 */
@file:JvmName("GameLobbyContentKt")

package com.va.lottery.feature.games.composable

import analytics.Analytics
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import actions.LobbyFilterHeaderItem
import actions.LobbySortAndFilterItem
import app.ui.lambdas.FilterEmptyState
import app.ui.lambdas.GamesUiModel
import com.va.lottery.R
import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.view.errors.compose.ErrorView
import com.va.lottery.feature.games.GamesListViewModel
import com.va.lottery.feature.games.GamesLobbyTab
import com.va.lottery.feature.games.filter.FilterCategory
import com.va.lottery.feature.games.filter.FilterOption
import com.va.lottery.feature.games.filter.PreliminaryFilter
import shimmer.Shimmer

/**
 * Draws one rounded shimmer bar whose width is a fraction of the parent's maximum width, so 0.8f
 * in a 200dp column gives a 160dp bar.
 */
@Composable
internal fun ShimmerTextLine(
    widthFraction: Float,
    height: Dp,
    corner: Dp,
) {
    Shimmer(
        modifier = Modifier
            .fillMaxWidth(widthFraction)
            .height(height)
            .clip(RoundedCornerShape(corner)),
    )
}

@Composable
internal fun GameLoadingShimmer() {
    // Fixed at 100dp tall, and tagged with the "loading" content description so accessibility
    // services and UI tests can find the placeholder.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .height(100.dp)
            .semantics { this.contentDescription = "loading" },
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Image placeholder at 40% of the row width with a 3:2 ratio; a 300dp inner width
            // gives 120dp by 80dp, which fits inside the 100dp box.
            Shimmer(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .aspectRatio(3f / 2f)
                    .clip(RoundedCornerShape(14.dp)),
            )
            Spacer(Modifier.width(12.dp))
            // A title bar followed by two body-text bars.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ShimmerTextLine(widthFraction = 0.4f, height = 24.dp, corner = 6.dp)
                Spacer(Modifier.height(8.dp))
                ShimmerTextLine(widthFraction = 0.8f, height = 16.dp, corner = 8.dp)
                Spacer(Modifier.height(4.dp))
                ShimmerTextLine(widthFraction = 0.8f, height = 16.dp, corner = 8.dp)
            }
        }
    }
}

/**
 * The default view model is keyed by tab.name, so each tab gets its own model instance and keeps
 * its own list, filters and loading state.
 */
@SuppressLint("ComposeModifierMissing", "ComposeModifierWithoutDefault")
@Composable
internal fun GameLobbyContent(
    tab: GamesLobbyTab,
    enabled: Boolean,
    selectedFilters: List<FilterOption>,
    onFilterClick: (List<FilterGame>, List<FilterCategory>, List<FilterOption>) -> Unit,
    onPreliminaryFilterChanged: () -> Unit,
    topBarScrollConnection: NestedScrollConnection? = null,
    onGameClick: (GamesUiModel) -> Unit,
    model: GamesListViewModel = hiltViewModel(key = tab.name),
    analytics: Analytics,
) {
    // Hands the tab, the externally selected filters and the enabled flag to the model before its
    // state is read below.
    GameLobbyContentTabEffect(model, tab)
    GameLobbyContentFilterEffect(model, selectedFilters)
    GameLobbyContentSelectedEffect(model, enabled)
    val games by model.gamesUiList.collectAsState()
    val listLoading by model.gamesListLoading.collectAsState()
    // Kept as a State object rather than a delegated value because it is passed as State into the
    // sort-and-filter row.
    val filters = model.selectedFilters.collectAsState()
    val currentPreliminary by model.selectedPreliminaryFilter.collectAsState()
    val loadingError by model.gamesListError.collectAsState()
    val showTabSwitcher = booleanResource(R.bool.show_tab_switcher)
    val sortOptions = tab.sortOptions
    // Labels are resolved here because stringResource needs a composable scope, and the grid's
    // builder lambda below does not provide one.
    val sortOptionsList = sortOptions.map { sort -> stringResource(sort.labelRes) }

    val isSortEnabled = sortOptions.isNotEmpty()

    // Tabs without filter categories never show the filter button.
    val showFilters = model.getAvailableFilters().isNotEmpty()

    // On the favorites filter, a load error with no games shows the empty-filter state instead of
    // the error view.
    val isFavorites = currentPreliminary == PreliminaryFilter.FAVORITES

    val showError = !listLoading && games.isEmpty() && loadingError != null && !isFavorites

    // Requires currentPreliminary to be non-null, which is what lets the branch below use
    // currentPreliminary!! without failing.
    val filterTabsRow = !listLoading && games.isEmpty() &&
        (loadingError == null || isFavorites) &&
        currentPreliminary != null && model.getAvailablePreliminaryFilters() != null

    // Shimmers appear only when nothing is shown yet; a reload that already has games keeps the
    // games on screen.
    val showSpinner = listLoading && games.isEmpty()

    // With the tab switcher (phones) a game takes the whole row; otherwise two share it.
    val gameSpan = if (showTabSwitcher) 2 else 1

    // Always two columns; with the tab switcher each game spans both, so there is one game per
    // row.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxSize()
            .then(topBarScrollConnection?.let { Modifier.nestedScroll(it) } ?: Modifier),
    ) {
        // Span shared by the header, the shimmers, the error view and the empty state, so each of
        // them takes a full row (two cells).
        val fullLine: LazyGridItemSpanScope.() -> GridItemSpan = { GridItemSpan(maxLineSpan) }
        model.getAvailablePreliminaryFilters()?.let { preliminaryFilters ->
            item(key = "preliminaryFilters", span = fullLine) {
                LobbyFilterHeaderItem(tab, preliminaryFilters, onPreliminaryFilterChanged, model)(this)
            }
        }
        if (isSortEnabled || showFilters) {
            item(key = "sortAndFilter", span = fullLine) {
                LobbySortAndFilterItem(
                    ArrayList(sortOptionsList), sortOptions, model, showFilters, onFilterClick, filters,
                    model.gamesUiList.collectAsState(),
                )(this)
            }
        }
        when {
            // The branches are checked in order, so loading wins over error and empty states. If
            // no flag is set, the games are listed, and an empty list simply adds no rows.
            showSpinner -> items(count = 3, span = { fullLine() }) { GameLoadingShimmer() }
            // loadingError is non-null whenever showError is true, and Retry asks the model to
            // refresh.
            showError -> item(span = fullLine) {
                ErrorView(errorType = loadingError!!, onRetry = { model.refreshIfNeeded() }, analytics = analytics)
            }
            filterTabsRow -> item(span = fullLine) { FilterEmptyState(currentPreliminary!!) }
            else -> gameLobbyItems(
                games = games,
                key = { it.name + it.giid + it.id },
                span = { GridItemSpan(gameSpan) },
                onGameSelected = onGameClick,
            )
        }
    }
}
