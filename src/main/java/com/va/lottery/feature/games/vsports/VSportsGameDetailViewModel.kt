/*
 * Finds one game by its deep-link id (and giid, when given) in the top-games stream, publishes it
 * as a StateFlow, and wraps it with a balance label in a LiveData item for the screen. Init reads
 * the saved state and registers a preferences listener, then either signals game-not-found or
 * starts the lookup; onCleared unregisters the listener. A balance change rebuilds the item's tag
 * from stored data. Favorite toggling flips the local flag only when the use case emits true. The
 * play and screen analytics methods read the loaded game and do nothing until it is set.
 */
package com.va.lottery.feature.games.vsports

import analytics.Analytics
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import colors.ColorResources
import com.va.lottery.R
import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.data.domain.game.InstantGame
import com.va.lottery.feature.games.FavoriteGameUseCase
import app.helpers.CurrencyFormatter
import app.util.random.DataStore
import app.events.SingleLiveEvent
import app.ui.lambdas.GameStatisticsSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import listeners.InstantGameItem
import app.login.ui.LoginRepository
import resources.StringResources
import java.util.Locale

class VSportsGameDetailViewModel(
    private val analytics: Analytics,
    private val colorResources: ColorResources,
    private val stringResources: StringResources,
    private val datastore: DataStore,
    private val loginRepository: LoginRepository,
    private val gamesRepository: GameStatisticsSource,
    private val favoriteGameUseCase: FavoriteGameUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val uiModel = MutableLiveData<InstantGameItem?>()

    val gameLoading = MutableLiveData<Boolean>()

    /**
     * Fires when neither deep-link value was passed, and again for each collected emission that
     * holds no matching InstantGame.
     */
    val gameNotFound: SingleLiveEvent<Boolean?> = SingleLiveEvent<Boolean?>()

    private val _vsportsGame = MutableStateFlow<InstantGame?>(null)
    val vsportsGame = _vsportsGame.asStateFlow()

    val isFavorite: LiveData<Boolean>
    private val _isFavorite: MutableLiveData<Boolean>

    /**
     * Game Id is set when it is passed via deep link
     */
    private val deepLinkGameId: Long
    private val deepLinkGameGiid: String?

    private val sharedPreferencesListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            "key_balance" -> updateBalance()
            else -> {}
        }
    }

    init {
        // The flag is required: a missing key throws, so the ViewModel cannot be built without it.
        val isFavoriteNonNull = savedStateHandle.get<Boolean>("isFavorite") ?: throw IllegalStateException("If VSport is favorited is not passed to game detail fragment")
        _isFavorite = MutableLiveData(isFavoriteNonNull)
        isFavorite = _isFavorite
        deepLinkGameId = savedStateHandle.get<Long>("deepLinkGameId") ?: 0L
        deepLinkGameGiid = savedStateHandle["deepLinkGameGiid"]
        datastore.registerListener(sharedPreferencesListener)

        // With giid null and id 0, the repository is never queried. The check tests for null, so
        // an empty giid with id 0 still starts a lookup.
        if (deepLinkGameGiid == null && deepLinkGameId == 0L) {
            gameNotFound.value = true
        } else {
            findSelectedGame()
        }
    }

    private fun formattedBalance(): String? {
        // Gives null when no balance is stored or the user is logged out, so no label is shown.
        return datastore.getBalance()?.takeIf { isLoggedIn() }?.let { balance ->
            stringResources.getString(
                R.string.all_label_balance,
                CurrencyFormatter.formatWithCents(balance, true)
            )
        }
    }

    fun findSelectedGame() {
        // Prevents a second collection from starting while one is running. The flag is cleared
        // only in onCompletion, so it stays set for as long as the collected flow keeps running.
        if (gameLoading.value == true) return
        gameLoading.value = true

        viewModelScope.launch { getVSportGame() }
    }

    private suspend fun getVSportGame() {
        gamesRepository.observeTopGames()
            .onCompletion {
                gameLoading.value = false
            }.collect { gamesFlow ->

                // With a giid both the id and the giid must match, otherwise the id alone
                val foundGame = if (!deepLinkGameGiid.isNullOrEmpty()) {
                    // A non-empty giid narrows the match: id 42 with giid "x" matches only a game
                    // that has both values.
                    gamesFlow.games.find { it.id == deepLinkGameId && it.giid == deepLinkGameGiid }
                } else {
                    gamesFlow.games.find { it.id == deepLinkGameId }
                }

                // A match that is not an InstantGame is treated the same as no match.
                if (foundGame != null && foundGame is InstantGame) {
                    _vsportsGame.value = foundGame
                    uiModel.postValue(
                        InstantGameItem(
                            instantGame = foundGame,
                            label = formattedBalance(),
                            colorResources = colorResources,
                            stringResources = stringResources
                        )
                    )
                } else {
                    gameNotFound.value = true
                }
            }
    }

    fun isLoggedIn() = loginRepository.isLoggedIn()

    override fun onCleared() {
        super.onCleared()
        datastore.unregisterListener(sharedPreferencesListener)
    }

    fun sendPlayAnalytics(isDemo: Boolean) {
        // With no game loaded yet, no event is sent.
        vsportsGame.value?.let {
            // demo link type has different link text
            val type = when (isDemo) {
                true -> stringResources.getString(R.string.try_it_for_free_cta)
                else -> stringResources.getString(R.string.play_now_btn_txt)
            }
            // The "demo" or "game" step name follows the same flag as the link text, while the
            // step number stays "3".
            val funnelStepName = when (isDemo) {
                true -> "demo"
                else -> "game"
            }

            analytics.trackEvent(
                "tap_link", mapOf(
                    "link_tapped" to "game",
                    "link_tapped_text" to type,
                    "link_type" to "npi widget",
                    "game_id" to it.id.toString(),
                    "game_name" to it.name.toString().lowercase(Locale.ROOT),
                    "funnel" to "vsports",
                    "funnel_step_name" to funnelStepName,
                    "funnel_step" to "3"
                )
            )
        }
    }

    fun sendScreenAnalytics() {
        vsportsGame.value?.let { game ->
            val screen = AnalyticsScreen.TICKET_SCANNER_CAMERA
            // Locale.ROOT keeps the lowercasing stable across locales, so "Soccer" becomes "soccer
            // detail".
            val title = String.format("%s detail", game.name.toString().lowercase(Locale.ROOT))
            analytics.trackScreen(title, "vsport games")
        }
    }

    fun sendWebViewAnalytics(buttonText: String) {
        analytics.trackEvent(
            "tap_link", mapOf(
                "link_tapped" to buttonText.lowercase(Locale.ROOT),
                "link_tapped_text" to buttonText,
                "link_type" to "webview"
            )
        )
    }

    fun switchFavoriteStatus() {
        vsportsGame.value?.let { game ->
            viewModelScope.launch {
                // A null favorite value counts as not favorited, so the game is favorited.
                val flow = when (isFavorite.value == true) {
                    true -> favoriteGameUseCase.unfavoriteGame(game)
                    else -> favoriteGameUseCase.favoriteGame(game)
                }

                flow.onCompletion {
                }.collect { favoriteStatus ->
                    if (favoriteStatus) {
                        // Each true emission flips the flag once, and false emissions leave it as
                        // is. The assertion holds because init always sets a value.
                        _isFavorite.value = !_isFavorite.value!!
                    }
                }
            }
        }
    }

    fun updateBalance() {
        // Does nothing before the item exists. Assigning the same instance back makes observers
        // run again with the new tag.
        uiModel.value?.apply {
            tag = formattedBalance()
            uiModel.value = this
        }
    }
}
