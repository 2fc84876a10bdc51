/*
 * Sends the current simple filters to the view model for filtering.
 */
package com.va.lottery.feature.games.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.va.lottery.feature.games.GamesListViewModel
import com.va.lottery.feature.games.filter.FilterOption

@Composable
fun GameLobbyContentFilterEffect(
    viewModel: GamesListViewModel,
    simpleFilters: List<FilterOption>,
) {
    // Equal lists on recomposition do not relaunch the effect.
    LaunchedEffect(simpleFilters) {
        viewModel.filterGames(simpleFilters)
    }
}
