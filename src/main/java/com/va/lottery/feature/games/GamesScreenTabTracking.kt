/*
 * Sends an analytics screen view for the tab that the pager currently shows.
 */
package com.va.lottery.feature.games

import analytics.Analytics
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.trackCurrentTab(
    tabs: List<GamesLobbyTab>,
    pagerState: PagerState,
    tabListener: Analytics
) {
    // Pages map to tabs by index, so tabs needs one entry per pager page.
    val tab: GamesLobbyTab = tabs[pagerState.currentPage]
    tabListener.trackScreen(
        screenName = tab.funnelName,
        rSource = "games lobby",
    )
}
