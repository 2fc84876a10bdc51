/*
 * Adds one lazy grid cell per game, drawn as a game list item whose selections go to
 * onGameSelected.
 */
package com.va.lottery.feature.games.composable

import actions.GameListItem
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import app.ui.lambdas.GamesUiModel

fun LazyGridScope.gameLobbyItems(
    games: List<GamesUiModel>,
    key: (GamesUiModel) -> Any,
    span: LazyGridItemSpanScope.(GamesUiModel) -> GridItemSpan,
    onGameSelected: (GamesUiModel) -> Unit
) {
    // Keys tie each cell's state to its game across reorders; keys must be unique in the grid.
    items(items = games, key = key, span = span) { gameCard ->
        GameListItem(
            gameCard,
            { selectedGame: GamesUiModel ->
                onGameSelected(selectedGame)
            })
    }
}
