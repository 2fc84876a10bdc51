package gamelist

import com.va.lottery.feature.games.GamesListError
import game.GameItem

/**
 * One load of a games list: the games, or the error that stopped the load, and whether the games
 * could not be matched with their promotions.
 */
data class GameListResponse(
    val games: List<GameItem> = emptyList(),
    val error: GamesListError? = null,
    val promotionsAndGamesAreUncoupled: Boolean = false,
)
