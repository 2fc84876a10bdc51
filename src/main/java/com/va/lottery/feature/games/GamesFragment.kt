/*
 * Hosts the games lobby as a Compose screen, picks its opening tab from navigation arguments, and
 * offers navigation to login, to the ticket scanner in validation mode and to a game detail sheet.
 * Hilt injects the dependencies before the view is built. onCreateView first resolves the tab
 * index. It then builds a filter view model from the string resources and analytics. Finally it
 * passes that model, the tablet flag and the collected filter state to the games content.
 */
package com.va.lottery.feature.games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.va.lottery.feature.games.filter.FilterViewModel
import com.va.lottery.R
import com.va.lottery.feature.ticket_scanner.PriroNiaFragment
import com.va.lottery.feature_flags.FeatureFlagRepository
import com.va.lottery.model.GameType
import dagger.hilt.android.AndroidEntryPoint
import datetime.Clock
import app.di4.PriroNiaDirections
import app.helpers.navigateSafely
import app.ui.lambdas.BaseGamesFragment
import lobby.GamesFragmentArgs
import app.ui.lambdas.GamesUiModel
import app.games.navigation.GameNavHelpers
import resources.StringResources
import app.theme.LotteryTheme
import analytics.Analytics
import javax.inject.Inject

@AndroidEntryPoint
class GamesFragment : BaseGamesFragment() {

    @Inject
    lateinit var stringResources: StringResources
    
    @Inject
    lateinit var featureFlagRepository: FeatureFlagRepository
    
    @Inject
    lateinit var analytics: Analytics
    
    @Inject
    lateinit var clock: Clock
    private val args by navArgs<GamesFragmentArgs>()

    fun launchLoginFragment() {
        // Navigation action leading to the login screen
        findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_to_login))
    }

    fun launchPriroNiaFragment() {
        findNavController().navigateSafely(
            PriroNiaDirections(
                PriroNiaFragment.ScannerMode.TICKET_VALIDATION_MODE,
                null
            )
        )
    }

    /**
     * createGameDetailFragment may return null, in which case no sheet is shown.
     */
    fun showGameDetailSheet(gameUiModel: GamesUiModel) {
        GameNavHelpers.createGameDetailFragment(
            gameId = gameUiModel.id,
            gameGiid = gameUiModel.giid,
            gameName = gameUiModel.name,
            gameType = gameUiModel.type,
            isFavorite = gameUiModel.favorited,
            startPlaying = false
        )?.show(childFragmentManager, "gameDetailScreen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A non-empty args.gameTabString takes precedence over args.gameTabId. An unrecognised type
        // gives null rather than falling back to args.gameTabId.
        val tabIndex: Int? = when {
            // The inner when maps the string to a GameType, and the outer when maps that type to a
            // tab. For example, "scratcher-search" and "scratchers" both become GameType.Scratcher
            // and so the SCRATCHERS ordinal.
            !args.gameTabString.isNullOrEmpty() -> when(
                when(args.gameTabString){
                    "lotteryonline" -> GameType.Instant
                    "alldrawgames" -> GameType.Drawing
                    "printnplay" -> GameType.PrintNPlay
                    "scratchers" -> GameType.Scratcher
                    "scratcher-search" -> GameType.Scratcher
                    else -> null
                }
            ) {
                // Tab indices are enum ordinals, so reordering GamesLobbyTab changes which tab
                // each string opens.
                GameType.Instant -> GamesLobbyTab.INSTANT.ordinal
                GameType.Drawing -> GamesLobbyTab.DRAW_GAMES.ordinal
                GameType.Scratcher -> GamesLobbyTab.SCRATCHERS.ordinal
                GameType.PrintNPlay -> GamesLobbyTab.PRINT_N_PLAY.ordinal
                null -> null
                else -> throw IllegalStateException("Unknown game type: ${args.gameTabString}")
            }
            else -> args.gameTabId
        }
        
        // Create FilterViewModel with dependencies
        val filterViewModel = FilterViewModel(stringResources, analytics)
        
        // filterViewModel is constructed directly here, so each new view gets a new instance with
        // its own selected filters.
        return ComposeView(requireContext()).apply {
            setContent {
                val tablet = resources.getBoolean(R.bool.isTablet)
                // collectAsState recomposes the content whenever selectedFilters holds a new
                // value.
                val filterState = filterViewModel.selectedFilters.collectAsState()
                // rememberSaveable computes this once and then restores it from saved state, so
                // the index from the arguments only applies on first composition. A null tabIndex
                // falls back to tab 0.
                val currentTabIndex = rememberSaveable { tabIndex ?: 0 }
                LotteryTheme {
                    // The result of GamesContentLambda is invoked directly with the current
                    // composer, so its content renders inside LotteryTheme.
                    GamesContentLambda(this@GamesFragment, currentTabIndex, filterViewModel, tablet, filterState)
                        .invoke(currentComposer, 0)
                }
            }
        }
    }
}
