package com.va.lottery.feature.games

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import com.va.lottery.feature_flags.FeatureFlagRepository
import com.va.lottery.view.header.compose.rememberTopAppBarState
import game.GameItem
import lobby.LobbyState
import analytics.Analytics

@Composable
fun GamesScreen(
    tabIndex: Int,
    tabs: LobbyState,
    selectedFilters: List<*>,
    onLoginButtonClick: () -> Unit,
    onPriroNiaButtonClick: () -> Unit,
    onSortClick: (() -> Unit)?,
    onTabChanged: (() -> Unit)?,
    onGameClick: (GameItem) -> Unit,
    onFilterClick: (GameType?, TabItem, FilterPanelState) -> Unit,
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
    // the same holder.
    val tabBackground = remember { mutableStateOf<Color?>(null) }
    Scaffold(
        topBar = {
            GamesTopBar(
                tabs = tabs,
                pagerState = pagerState,
                scrollBehavior = scrollBehavior,
                onLoginButtonClick = onLoginButtonClick,
                onPriroNiaButtonClick = onPriroNiaButtonClick,
                tabBackgroundState = tabBackground,
                analytics = analytics,
                coroutineScope = coroutineScope,
                onTabChanged = onTabChanged
            )
        },
        content = { paddingValues ->
            GamesPagerContent(
                paddingValues = paddingValues,
                tabs = tabs,
                scrollBehavior = scrollBehavior,
                onSortClick = onSortClick,
                onGameClick = onGameClick,
                onFilterClick = onFilterClick,
                analytics = analytics,
                pagerState = pagerState,
                selectedFilters = selectedFilters,
            )
        }
    )

    // Reports the tab that became current after a page change
    LaunchedEffect(pagerState.currentPage) {
        // The effect restarts on every page change and also runs once at first composition. An
        // empty LobbyState still has page 0, so getOrNull skips tracking instead of throwing.
        val currentTab = tabs.getOrNull(pagerState.currentPage) ?: return@LaunchedEffect
        analytics.trackTabSelected(currentTab)
    }
}
