/*
 * Looks up one scratcher game by the id in saved state and publishes its detail state along with
 * the player's formatted balance. In init, it registers a preferences listener first, then either
 * reports not found or starts collecting the payout totals flow. Each emission is searched for the
 * id. Later balance changes rebuild the state from the stored game. The listener is removed in
 * onCleared. Analytics methods read the current state and send nothing while it is still null.
 */
package com.va.lottery.feature.games.scratchers

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.SingleLiveEvent
import colors.ColorResources
import com.va.lottery.R
import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.data.domain.game.ScratcherGame
import app.helpers.CurrencyFormatter
import app.ui.lambdas.GameStatisticsSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import app.login.ui.LoginRepository
import resources.StringResources
import app.compose.lambda.ScratcherGameDetailState
import app.util.random.DataStore
import analytics.Analytics
import java.util.Locale

class ScratcherGameDetailViewModel(
    private val analytics: Analytics,
    val colorResources: ColorResources,
    val stringResources: StringResources,
    private val datastore: DataStore,
    private val loginRepository: LoginRepository,
    private val gamesRepository: GameStatisticsSource, savedStateHandle: SavedStateHandle
) :
    ViewModel() {
    /**
     * This is null until a match is found or set from outside. updateBalance needs it to rebuild
     * the state.
     */
    var scratcherGame: ScratcherGame? = null
    private val _uiModel = MutableStateFlow<ScratcherGameDetailState?>(null)
    val uiModel: StateFlow<ScratcherGameDetailState?> = _uiModel.asStateFlow()
    /**
     * While true, findSelectedGame returns early, so only one collection runs at a time.
     */
    val gameLoading = MutableLiveData<Boolean>()
    /**
     * This fires for a missing id, for an id with no match, and for a match that is not a
     * ScratcherGame.
     */
    val gameNotFound = SingleLiveEvent<Boolean>()
    val deepLinkGameId: Long? = savedStateHandle.get("deepLinkGameId")

    /**
     * The listener is kept in a field so the same instance can be unregistered in onCleared. Only
     * the "key_balance" key triggers a refresh.
     */
    private val sharedPreferencesListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key: String? ->
            when (key) {
                "key_balance" -> {
                    updateBalance()
                }
            }
        }

    init {
        datastore.registerListener(sharedPreferencesListener)
        if (deepLinkGameId == null) {
            gameNotFound.value = true
        } else {
            findSelectedGame()
        }
    }

    internal fun formattedBalance(): String? {
        // The balance is shown only when a stored balance exists and the user is logged in.
        // Otherwise the state carries null.
        return if (datastore.getBalance() != null && isLoggedIn()) {
            stringResources.getString(
                R.string.dollar_format_with_cents,
                CurrencyFormatter.formatWithCents(
                    datastore.getBalance(), true
                )
            )
        } else {
            null
        }
    }
    fun findSelectedGame() {
        if (gameLoading.value == true) return
        gameLoading.value = true
        viewModelScope.launch {
            // onCompletion clears the loading flag whether the flow finishes or is cancelled. Each
            // emission is checked again, so every emission without a match signals not found
            // again.
            gamesRepository.observePayoutTotals()
                .onCompletion { gameLoading.value = false }
                .collect { games ->
                    games.games.firstOrNull {
                        // The match is by id. With deepLinkGameId 42, only a game whose id is 42
                        // is accepted.
                        deepLinkGameId != null && it.id == deepLinkGameId
                    }?.let { firstLatest ->
                        (firstLatest as? ScratcherGame)?.let { scratchers ->
                            scratcherGame = scratchers
                            _uiModel.value =
                                ScratcherGameDetailState(
                                    scratcherGame = scratchers,
                                    formattedBalance = formattedBalance(),
                                    colorResources = colorResources,
                                    stringResources = stringResources
                                )
                        } ?: run {
                            gameNotFound.value = true
                        }
                    } ?: run {
                        gameNotFound.value = true
                    }
                }
        }
    }

    fun isLoggedIn(): Boolean {
        return loginRepository.isLoggedIn
    }

    override fun onCleared() {
        super.onCleared()
        // This is paired with the registration in init.
        datastore.unregisterListener(sharedPreferencesListener)
    }

    //region analytics

    fun sendLinkAnalytics(
        buttonText: String, webView: Boolean
    ) {
        val linkType = if (webView) "webview" else "link"

        // link_tapped is lowercased with Locale.ROOT, so "Buy Now" becomes "buy now".
        // link_tapped_text keeps the original casing.
        val params = mapOf(
            "link_tapped" to buttonText.lowercase(Locale.ROOT),
            "link_tapped_text" to buttonText,
            "link_type" to linkType
        )

        analytics.trackEvent("tap_link", params)
    }

    fun sendScanATicketAnalytics(buttonText: String) {
        uiModel.value?.let {
            val screen = AnalyticsScreen.TICKET_SCANNER_CAMERA

            // The funnel fields are fixed: scratchers, scan, step "3". Game id and name come from
            // the current state.
            val params = mapOf(
                "link_tapped" to "ticket scanner - camera".lowercase(Locale.ROOT),
                "link_tapped_text" to buttonText,
                "link_type" to "link",
                "game_id" to it.gameId.toString(),
                "game_name" to it.name,
                "funnel" to "scratchers",
                "funnel_step_name" to "scan",
                "funnel_step" to "3"
            )

            analytics.trackEvent("tap_link", params)
        }

    }


    fun sendScreenAnalytics() {
        uiModel.value?.let {
            val screen = AnalyticsScreen.TICKET_SCANNER_CAMERA
            analytics.trackScreen(
                screenName = "%s detail".format(it.name.lowercase(Locale.ROOT)),
                rSource = "scratchers"
            )
        }
    }


    /**
     * This sets the game and state directly without searching the flow, and it leaves gameLoading
     * and gameNotFound untouched.
     */
    fun setScratcherGameLiveData(scratcherGame: ScratcherGame) {
        this.scratcherGame = scratcherGame
        _uiModel.value =
            ScratcherGameDetailState(
                scratcherGame = scratcherGame,
                formattedBalance = formattedBalance(),
                colorResources = colorResources,
                stringResources = stringResources
            )
    }

    fun updateBalance() {
        // This does nothing until a game is known. Otherwise it rebuilds the whole state, with
        // only the balance string newly computed.
        scratcherGame?.let { scratchers ->
            _uiModel.value =
                ScratcherGameDetailState(
                    scratcherGame = scratchers,
                    formattedBalance = formattedBalance(),
                    colorResources = colorResources,
                    stringResources = stringResources
                )
        }
    }
}
