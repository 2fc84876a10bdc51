package com.va.lottery.feature.games

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.ui.lambdas.GamesScreenLambda
import app.ui.lambdas.GamesUiModel
import app.ui.lambdas.PagerContent
import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.feature.games.filter.FilterCategory
import com.va.lottery.feature.games.filter.FilterOption
import com.va.lottery.feature_flags.FeatureFlagRepository
import com.va.lottery.view.header.compose.rememberTopAppBarState
import kotlin.enums.EnumEntries
import analytics.Analytics

@Composable
fun GamesScreen(
    tabIndex: Int,
    tabs: List<GamesLobbyTab>,
    selectedFilters: List<FilterOption>,
    onLoginButtonClick: () -> Unit,
    onPriroNiaButtonClick: () -> Unit,
    onSortClick: (() -> Unit)?,
    onTabChanged: (() -> Unit)?,
    onGameClick: (GamesUiModel) -> Unit,
    onFilterClick: (List<FilterGame>, List<FilterCategory>, List<FilterOption>) -> Unit,
    analytics: Analytics,
    featureFlagRepository: FeatureFlagRepository,
) {
    // This scope is cancelled when GamesScreen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The top bar and the pager content get the same state, so both follow one scroll.
    val scrollBehavior = rememberTopAppBarState()
    // The page count never drops below 1, so the pager still builds with an empty LobbyState. That
    // leaves a page 0 with no tab behind it.
    val pagerState = rememberPagerState(
        initialPage = tabIndex,
        pageCount = { tabs.size.coerceAtLeast(1) }
    )

    // remember keeps this one state object across recompositions, so the top bar always receives
    // the same holder: the colors the header gradient starts from.
    val tabBackground = remember { mutableStateOf(tabs[tabIndex].colors) }
    Scaffold(
        topBar = {
            GamesScreenLambda(
                tabs, pagerState, scrollBehavior, onLoginButtonClick, onPriroNiaButtonClick,
                tabBackground, analytics, coroutineScope, onTabChanged,
            ).invoke(currentComposer, 0)
        },
        content = { paddingValues ->
            PagerContent(
                tabs = tabs,
                screenState = scrollBehavior,
                onRefresh = { onSortClick?.invoke() },
                onGameSelected = onGameClick,
                onFiltersChanged = onFilterClick,
                analytics = analytics,
                pagerState = pagerState,
                filterOptions = selectedFilters,
            ).invoke(paddingValues)
        }
    )

    // Reports the tab that became current after a page change
    LaunchedEffect(pagerState.currentPage) {
        // The effect restarts on every page change and also runs once at first composition. An
        // empty LobbyState still has page 0, so tracking is skipped instead of throwing.
        if (pagerState.currentPage < tabs.size) trackCurrentTab(tabs, pagerState, analytics)
    }
}
