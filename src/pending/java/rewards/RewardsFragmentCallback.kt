/*
 * Adapts RewardsFragment callbacks to one function type that takes and returns Any?, with mode
 * choosing the behaviour. In the login mode the parameter is cast to Boolean and handed to
 * RewardsFragment.onLoginResult, and its result is returned. In any other mode, an earn-points
 * game tile opens the games lobby on the matching tab, popping back to the rewards destination,
 * and Unit is returned.
 */
package rewards

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.va.lottery.R
import com.va.lottery.feature.games.GamesLobbyTab
import com.va.lottery.feature.rewards.RewardsFragment
import com.va.lottery.feature.rewards.earn_points.EarnPointsGameTiles
import earnpoints.EarnPointsAction

// Mode 0 handles a login result, any other mode handles an earn-points action.
class RewardsFragmentCallback(
    val fragment: RewardsFragment,
    val mode: Int
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {

        return when (mode) {

            // A null or non-Boolean param makes this cast throw.
            0 -> RewardsFragment.onLoginResult(fragment, param as Boolean)
            else -> {
                // Null or any action that is not a game tile skips navigation and yields Unit, but
                // a param that is not an EarnPointsAction throws on the cast.
                val action = param as EarnPointsAction?
                if (action is EarnPointsGameTiles) {
                    // This when is exhaustive over the tiles without an else, so a new tile needs
                    // a tab mapping here before it compiles.
                    val tab = when (action) {
                        EarnPointsGameTiles.PLAY_BINGO -> GamesLobbyTab.BINGO
                        EarnPointsGameTiles.PLAY_DRAW -> GamesLobbyTab.DRAW_GAMES
                        EarnPointsGameTiles.PLAY_LOTTO -> GamesLobbyTab.LOTTO
                        EarnPointsGameTiles.PLAY_PRINT_N_PLAY -> GamesLobbyTab.PRINT_N_PLAY
                    }

                    val navController = fragment.findNavController()
                    // With inclusive false, screens above rewardsFragment are cleared but
                    // rewardsFragment itself stays, so going back from the lobby lands on rewards.
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.rewardsFragment, false)
                        .build()
                    try {
                        val args = if (navController.currentDestination?.getAction(R.id.action_to_gameLobby) != null) {
                            Bundle().apply {
                                // The tab is sent by ordinal, so reordering GamesLobbyTab changes
                                // which tab the lobby opens for the same tile.
                                putInt("gameTabId", tab.ordinal)
                                putString("gameTabString", null)
                            }
                        } else {
                            Bundle().apply {
                                putInt("gameTabId", tab.ordinal)
                                putString("gameTabString", null)
                            }
                        }
                        // navigate throws IllegalArgumentException when the current destination
                        // cannot resolve this action, and the catch keeps that from crashing the
                        // app.
                        navController.navigate(R.id.action_to_gameLobby, args, navOptions)
                    } catch (e: IllegalArgumentException) {
                        // Navigation failures are otherwise ignored
                        val message = "safeNavigate failed with error: $e"
                    }
                }
                Unit
            }
        }
    }
}
