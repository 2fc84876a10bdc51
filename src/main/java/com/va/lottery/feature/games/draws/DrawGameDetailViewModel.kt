/*
 * Holds the state for a draw game's detail screen. It resolves the game from navigation arguments,
 * by name or by id plus an optional GIID, by collecting the repository's sales totals stream. It
 * publishes the game and a derived UI model as StateFlows. The model is rebuilt whenever the game
 * is found or the stored balance key changes, because it embeds a balance string that depends on
 * login state and the game's whitelist flag. A DataStore listener is registered at construction
 * and removed in onCleared, and the analytics methods read the current game to build their events.
 */
package com.va.lottery.feature.games.draws

import analytics.Analytics
import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import colors.ColorResources
import com.va.lottery.data.domain.game.DrawGame
import app.util.random.DataStore
import app.events.SingleLiveEvent
import app.helpers.CurrencyFormatter
import app.ui.lambdas.GameStatisticsSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import app.login.ui.LoginRepository
import resources.StringResources
import java.util.Date

class DrawGameDetailViewModel(
    private val analytics: Analytics,
    private val colorResources: ColorResources,
    private val stringResources: StringResources,
    private val datastore: DataStore,
    private val loginRepository: LoginRepository,
    private val gamesRepository: GameStatisticsSource,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Stays null until a lookup emits a matching DrawGame; every reader of it returns early or
     * yields null while it is null.
     */
    private val _drawGame = MutableStateFlow<DrawGame?>(null)
    val drawGame: StateFlow<DrawGame?> = _drawGame.asStateFlow()

    private val _uiModel = MutableStateFlow<DrawGameDetailUiModel?>(null)
    val uiModel: StateFlow<DrawGameDetailUiModel?> = _uiModel.asStateFlow()

    /**
     * Guard shared by both lookups so only one collection runs at a time; it is cleared only when
     * the collected flow completes, so a stream that never ends keeps it true.
     */
    val gameLoading = MutableStateFlow(false)
    /**
     * Set to true on every emission that lacks the game, so a stream with several emissions can
     * fire it more than once.
     */
    val gameNotFound = SingleLiveEvent<Boolean>()

    /**
     * Captured once when the view model is constructed, not when game data arrives.
     */
    val lastUpdatedDate = Date(System.currentTimeMillis())

    /**
     * The initial value comes from the "startPlaying" argument, defaulting to false; later changes
     * made through setStartPlaying are kept only in this flow.
     */
    private val _startPlaying = MutableStateFlow(
        savedStateHandle.get<Boolean>("startPlaying") ?: false
    )
    val startPlaying: StateFlow<Boolean> = _startPlaying.asStateFlow()

    /**
     * 0 means no id was passed, and init uses that to skip the id lookup.
     */
    private val deepLinkGameId = savedStateHandle.get<Long>("deepLinkGameId") ?: 0L
    private val deepLinkGameGiid: String? = savedStateHandle.get<String>("deepLinkGameGiid")
    private val deepLinkGameName: String? = savedStateHandle.get<String>("deepLinkGameName")

    /**
     * Held in a field so the same instance can be unregistered in onCleared; every key other than
     * "key_balance" is ignored.
     */
    private val sharedPreferencesListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            when (key) {
                "key_balance" -> {
                    updateBalance()
                }
            }
        }

    /**
     * The name takes precedence over the id: with both a name and id 5 present, only the name
     * lookup runs.
     */
    init {
        datastore.registerListener(sharedPreferencesListener)
        if (!deepLinkGameName.isNullOrEmpty()) {
            findGameByName(deepLinkGameName)
        } else if (deepLinkGameId != 0L) {
            findSelectedGame()
        }
        // Builds the model only if a game is already present when init reaches this point; lookups
        // that finish later build it themselves.
        drawGame.value?.let { game ->
            _uiModel.value = DrawGameDetailUiModel(
                drawGame = game,
                currentBalanceFormatted = formattedBalance(),
                colors = colorResources,
                strings = stringResources
            )
        }
    }

    private fun findGameByName(name: String) {
        if (gameLoading.value) return

        gameLoading.value = true

        viewModelScope.launch {
            gamesRepository.observeSalesTotals()
                .onCompletion { gameLoading.value = false }
                .collect { statsResponse ->
                    val item = statsResponse.games.firstOrNull { it.name == name } as? DrawGame
                    if (item != null) {
                        _drawGame.value = item
                        _uiModel.value = DrawGameDetailUiModel(
                            drawGame = item,
                            currentBalanceFormatted = formattedBalance(),
                            colors = colorResources,
                            strings = stringResources
                        )
                    } else {
                        gameNotFound.value = true
                    }
                }
        }
    }

    /**
     * Public, so it can be called again; it does nothing while any lookup is still loading.
     */
    fun findSelectedGame() {
        if (gameLoading.value) return

        gameLoading.value = true

        viewModelScope.launch {
            gamesRepository.observeSalesTotals()
                .onCompletion { gameLoading.value = false }
                .collect { statsResponse ->
                    if (deepLinkGameGiid.isNullOrEmpty()) {
                        // Takes the first game with a matching id, so a non-draw game with id 7
                        // listed before a draw game with id 7 causes not found.
                        val item = statsResponse.games.firstOrNull { it.id == deepLinkGameId } as? DrawGame
                        if (item != null) {
                            _drawGame.value = item
                            _uiModel.value = DrawGameDetailUiModel(
                                drawGame = item,
                                currentBalanceFormatted = formattedBalance(),
                                colors = colorResources,
                                strings = stringResources
                            )
                        } else {
                            gameNotFound.value = true
                        }
                    } else {
                        // With a GIID, a draw game must match both id and GIID
                        val item = statsResponse.games.firstOrNull { itemResult ->
                            val game = itemResult as? DrawGame
                            // Skips non-draw entries, so only a draw game matching both the id and
                            // the GIID is accepted.
                            game != null && game.id == deepLinkGameId && game.giid == deepLinkGameGiid
                        } as DrawGame?
                        if (item != null) {
                            _drawGame.value = item
                            _uiModel.value = DrawGameDetailUiModel(
                                drawGame = item,
                                currentBalanceFormatted = formattedBalance(),
                                colors = colorResources,
                                strings = stringResources
                            )
                        } else {
                            gameNotFound.value = true
                        }
                    }
                }
        }
    }

    val isLoggedIn: Boolean
        get() = loginRepository.isLoggedIn

    override fun onCleared() {
        super.onCleared()

        datastore.unregisterListener(sharedPreferencesListener)
    }

    fun sendPlayButtonAnalytics() {
        // No event is sent before a game has loaded.
        val game = drawGame.value ?: return
        // Whitelisted games report game, npi widget and a game step; all others report find a
        // retailer, link and a retailer step. The tapped text is empty while no UI model exists.
        val events = mapOf(
            "link_tapped" to if (game.isWhiteListed) "game" else "find a retailer",
            "link_tapped_text" to (_uiModel.value?.linkTappedText.orEmpty()),
            "link_type" to if (game.isWhiteListed) "npi widget" else "link",
            "game_id" to game.id.toString(),
            "game_name" to game.name.lowercase(),
            "funnel" to "draw games",
            "funnel_step_name" to if (game.isWhiteListed) "game" else "retailer",
            "funnel_step" to "3"
        )
        analytics.trackEvent("tap_link", events)
    }

    fun sendScreenAnalytics() {
        val game = drawGame.value ?: return
        // A game named "Pick 3" produces the screen name "pick 3 detail".
        analytics.trackScreen(String.format("%s detail", game.name.lowercase()), "draw games")
    }

    fun sendPriroNiaAnalytics(buttonText: String) {
        val game = drawGame.value ?: return
        val events = mapOf(
            "link_tapped" to "ticket scanner - camera",
            "link_tapped_text" to buttonText,
            "link_type" to "link",
            "game_id" to game.id.toString(),
            "game_name" to game.name.lowercase(),
            "funnel" to "draw games",
            "funnel_step_name" to "scan",
            "funnel_step" to "3"
        )
        analytics.trackEvent("tap_link", events)
    }

    /**
     * Needs no loaded game, so it fires even before a lookup finishes.
     */
    fun sendWebViewAnalytics(buttonText: String) {
        val events = mapOf(
            "link_tapped" to buttonText.lowercase(),
            "link_tapped_text" to buttonText,
            "link_type" to "webview"
        )
        analytics.trackEvent("tap_link", events)
    }

    fun setStartPlaying(play: Boolean) {
        _startPlaying.value = play
    }

    /**
     * Invoked by the preference listener; rebuilds the whole model instead of patching only the
     * balance, and does nothing while no game is loaded.
     */
    fun updateBalance() {
        val game = _drawGame.value ?: return
        _uiModel.value = DrawGameDetailUiModel(
            drawGame = game,
            currentBalanceFormatted = formattedBalance(),
            colors = colorResources,
            strings = stringResources
        )
    }

    internal fun formattedBalance(): String? {
        // Returns null when no balance is stored, the user is logged out, or no game is loaded.
        if (datastore.getBalance() == null || !loginRepository.isLoggedIn || drawGame.value == null) return null
        // The game is non-null past the check above, so only the whitelist flag decides;
        // non-whitelisted games show no balance.
        return if (drawGame.value?.isWhiteListed == true || drawGame.value == null) {
            stringResources.getString(
                com.va.lottery.R.string.com_balance_on_account,
                CurrencyFormatter.formatWithCents(datastore.getBalance(), true)
            )
        } else {
            null
        }
    }
}
