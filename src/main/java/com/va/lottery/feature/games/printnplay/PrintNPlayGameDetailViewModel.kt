/*
 * Holds the state of a Print 'n Play game detail screen, keyed by the "gameName" deep-link
 * argument from saved state. Construction either starts findSelectedGame or raises gameNotFound at
 * once when the name is empty. findSelectedGame collects the repository flow, publishes the
 * matching game through uiModel and keeps it in printNPlayGame. The analytics methods read that
 * cached game and send nothing until it is set. The two click handlers send analytics first and
 * then navigate through the hosting activity's nav controller.
 */
package com.va.lottery.feature.games.printnplay

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import app.di4.PriroNiaDirections
import app.helpers.SafeNavigation
import com.va.lottery.R
import com.va.lottery.feature.ticket_scanner.PriroNiaFragment
import colors.ColorResources
import app.events.SingleLiveEvent
import app.feature.callbacks.PrintNPlayGameItem
import app.ui.lambdas.GameStatisticsSource
import analytics.Analytics
import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.data.domain.game.PrintNPlayGame
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import resources.StringResources

class PrintNPlayGameDetailViewModel(
    private val analytics: Analytics,
    val colorResources: ColorResources,
    val stringResources: StringResources,
    private val gamesRepository: GameStatisticsSource,
    savedStateHandle: SavedStateHandle
): ViewModel() {
    /**
     * Set only when a matching game arrives. Scan and screen analytics skip tracking while it is
     * null.
     */
    var printNPlayGame : PrintNPlayGame? = null
    val _uiModel = MutableStateFlow<PrintNPlayGameItem?>(null)
    val uiModel: StateFlow<PrintNPlayGameItem?> = _uiModel.asStateFlow()
    private val gameLoading = MutableLiveData<Boolean>()
    private val gameNotFound = SingleLiveEvent<Boolean>()
    /**
     * Empty when the saved state has no "gameName". init treats that the same as a game that was
     * not found.
     */
    val deepLinkGameName = savedStateHandle.get<String>("gameName") ?: ""

    init {
        if (deepLinkGameName.isNotEmpty()) {
            findSelectedGame()
        } else {
            gameNotFound.value = true
        }
    }

    /**
     * Loads the games from the repository and shows the Print 'n Play game whose name
     * matches the deep link's game name. If there is no such game, [gameNotFound] is set.
     * Does nothing while a load is already running.
     */
    fun findSelectedGame() {
        // A second call while a collection is still running returns here without launching
        // another.
        if (gameLoading.value == true) {
            return
        }

        gameLoading.value = true
        viewModelScope.launch {
            gamesRepository.observeDrawCounts()
                .onCompletion {
                    gameLoading.value = false
                }
                .collect{ gamesResponse ->
                    val game = gamesResponse.games.find { it.name == deepLinkGameName } as? PrintNPlayGame
                    if (game != null) {
                        printNPlayGame = game
                        _uiModel.value = PrintNPlayGameItem(game, colorResources, stringResources)
                    } else {
                        gameNotFound.value = true
                    }
                }
        }
    }

    fun getGameLoading(): MutableLiveData<Boolean> {
        return gameLoading
    }

    fun getGameNotFound(): SingleLiveEvent<Boolean> {
        return gameNotFound
    }

    fun sendLinkAnalytics(
        buttonText: String,
        webView: Boolean
    ) {
        // Example: buttonText "Visit Site" with webView true sends link_tapped "visit site",
        // link_tapped_text "Visit Site" and link_type "webview".
        val linkType = if (webView) "webview" else "link"
        val eventAttributes = mapOf(
            "link_tapped" to buttonText.lowercase(),
            "link_tapped_text" to buttonText,
            "link_type" to linkType
        )
        analytics.trackEvent("tap_link", eventAttributes)
    }

    fun sendScanATicketAnalytics(buttonText: String) {
        printNPlayGame?.let {
            val screen = AnalyticsScreen.TICKET_SCANNER_CAMERA
            val linkType = "link"
            // Besides the link attributes, this sends the cached game's id and name and fixed
            // funnel values that place the scan as step 3.
            val eventAttributes = mapOf(
                "link_tapped" to "ticket scanner - camera".lowercase(),
                "link_tapped_text" to buttonText,
                "link_type" to linkType,
                "game_id" to it.id.toString(),
                "game_name" to it.name,
                "funnel" to "print n play",
                "funnel_step_name" to "scan",
                "funnel_step" to "3"
            )
            analytics.trackEvent("tap_link", eventAttributes)
        }
    }

    fun sendScreenAnalytics() {
        printNPlayGame?.let {
            val screen = AnalyticsScreen.TICKET_SCANNER_CAMERA
            // Example: a game named "Lucky Seven" is tracked as screen "lucky seven detail".
            analytics.trackScreen(screenName = "${it.name.lowercase()} detail", rSource = "print n play")
        }
    }

    /** The scan button: the ticket scanner opens, checking a ticket. */
    fun onLoyaltyCardClicked(context: Context) {
        sendScanATicketAnalytics(context.getString(R.string.game_detail_scan_ticket))
        // The analytics call comes first and needs printNPlayGame to be loaded, or nothing is
        // tracked.
        navigate(context, PriroNiaDirections(PriroNiaFragment.ScannerMode.TICKET_VALIDATION_MODE, null))
    }

    /** The retailer button: the retail locator opens. */
    fun onFindARetailerClicked(context: Context) {
        sendLinkAnalytics(context.getString(R.string.game_detail_find_retailer), false)
        navigate(context, ActionOnlyNavDirections(R.id.action_to_retail_locator_fragment))
    }

    // The sheet's context wraps the activity that hosts the app's navigation.
    private fun navigate(context: Context, directions: NavDirections) {
        var activity = context
        // The context must be an Activity or reach one through ContextWrapper layers. Otherwise
        // the cast throws.
        while (activity !is Activity) activity = (activity as ContextWrapper).baseContext
        SafeNavigation.navigateSafely(
            Navigation.findNavController(activity, R.id.nav_host_fragment_container),
            directions
        )
    }
}
