/*
 * Copies the lobby's selected state into the view model when it changes.
 */
package com.va.lottery.feature.games.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.va.lottery.feature.games.GamesListViewModel

@Composable
fun GameLobbyContentSelectedEffect(
    viewModel: GamesListViewModel,
    isSelected: Boolean
) {
    // Also runs once on entering composition.
    LaunchedEffect(isSelected) {
        viewModel.isSelectedLobby = isSelected
    }
}
