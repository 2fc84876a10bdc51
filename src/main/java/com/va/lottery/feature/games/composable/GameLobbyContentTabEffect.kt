/*
 * Prepares the view model for a lobby tab and refreshes it whenever the tab changes.
 */
package com.va.lottery.feature.games.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.va.lottery.feature.games.GamesListViewModel
import com.va.lottery.feature.games.GamesLobbyTab

@Composable
fun GameLobbyContentTabEffect(
    viewModel: GamesListViewModel,
    tab: GamesLobbyTab
) {
    LaunchedEffect(tab) {
        // Called first, then refreshIfNeeded, in one coroutine.
        viewModel.initializeForLobby(tab)
        viewModel.refreshIfNeeded()
    }
}
