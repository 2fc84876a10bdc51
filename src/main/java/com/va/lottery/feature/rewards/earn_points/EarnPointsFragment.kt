/*
 * Hosts the earn-points screen as Compose content inside a fragment and turns a tapped game tile
 * into a jump to a game lobby tab. onCreateView builds a ComposeView and hands EarnPointsScreen
 * two callbacks: navigationAction and a back handler that pops the back stack. When
 * navigationAction gets an EarnPointsGameTiles value, it maps the tile to a GamesLobbyTab, stores
 * that tab's ordinal in the arguments and navigates with a pop-up option. Any other action, or
 * null, does nothing.
 */
package com.va.lottery.feature.rewards.earn_points

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.va.lottery.R
import com.va.lottery.feature.games.GamesLobbyTab
import earnpoints.EarnPointsAction
import earnpoints.HiltFragmentBase

class EarnPointsFragment : HiltFragmentBase() {
  lateinit var analytics: Analytics

  /**
   * Only EarnPointsGameTiles values lead anywhere; the default null and every other action fall to
   * the empty branch. For example, ONLINE_GAMES maps to GamesLobbyTab.INSTANT, and INSTANT's
   * ordinal is stored under "gameTabId".
   */
  fun navigationAction(cardSelected: EarnPointsAction? = null) {

    when(cardSelected) {
      is EarnPointsGameTiles ->  {
        val navController = findNavController()
        val destinationId = R.id.destination_custom_game_tab
        val arguments = Bundle().apply {
          // The inner when has no else, so a new EarnPointsGameTiles entry will not compile until
          // it gets a branch here. The tab is sent as an ordinal, so reordering the GamesLobbyTab
          // entries changes the number that is sent.
          this.putInt("gameTabId", when (cardSelected) {
            EarnPointsGameTiles.SCRATCHERS     -> GamesLobbyTab.SCRATCHERS
            EarnPointsGameTiles.DRAW_GAMES     -> GamesLobbyTab.DRAW_GAMES
            EarnPointsGameTiles.ONLINE_GAMES   -> GamesLobbyTab.INSTANT
            EarnPointsGameTiles.PRINT_N_PLAY   -> GamesLobbyTab.PRINT_N_PLAY
          }.ordinal)
          this.putString("gameTabString", null)
        }
        val navOptions = navOptions {
          popUpTo(2131362142)
        }
        try {
          // The destination is opened whether or not the current destination has a matching action
          if (navController.currentDestination?.getAction(destinationId) != null) {
            navController.navigate(destinationId, arguments, navOptions)
          } else {
            navController.navigate(destinationId, arguments, navOptions)
          }
        } catch (e: IllegalArgumentException) {
          // Navigation failures are dropped; the message is built but not reported
          val message = "safeNavigate failed with error: $e"
        }
      }
      else -> {}
    }

  }
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return ComposeView(requireContext()).apply {
      // The composition is tied to the lifecycle owner of the view tree. It is not tied to window
      // attachment.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        EarnPointsScreen(
          navigationAction = ::navigationAction,
          onBackClick = { findNavController().popBackStack() },
        )
      }
    }
  }
}
