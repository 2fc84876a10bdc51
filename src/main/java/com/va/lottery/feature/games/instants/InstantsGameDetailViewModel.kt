package com.va.lottery.feature.games.instants

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helpers.CurrencyFormatter
import app.login.ui.LoginRepository
import app.ui.lambdas.GameStatisticsSource
import app.ui.lambdas.PrizeTableState
import app.ui.model.InstantGameDetailUiModel
import app.util.random.DataStore
import com.va.lottery.R
import com.va.lottery.data.domain.game.GameType
import com.va.lottery.data.domain.game.InstantGame
import com.va.lottery.feature.games.FavoriteGameUseCase
import com.va.lottery.model.PrizeFactorItemApiModel
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import resources.StringResources
import colors.ColorResources
import analytics.Analytics

/**
 * ViewModel for the instant game detail screen - manages balance/favorite subscriptions, prize table fetching
 * for online scratchers, and analytics (screen views, play actions, and WebView interactions).
 */
class InstantsGameDetailViewModel(
    private val analytics: Analytics,
    private val colorResources: ColorResources,
    private val stringResources: StringResources,
    private val datastore: DataStore,
    private val loginRepository: LoginRepository,
    private val gamesRepository: GameStatisticsSource,
    private val favoriteGameUseCase: FavoriteGameUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiModel = MutableStateFlow<InstantGameDetailUiModel?>(null)
    val uiModel = _uiModel.asStateFlow()

    private val _gameLoading = MutableStateFlow(false)
    val gameLoading = _gameLoading.asStateFlow()

    private val _gameNotFound = MutableStateFlow(false)
    val gameNotFound = _gameNotFound.asStateFlow()

    private val _instantGame = MutableStateFlow<InstantGame?>(null)
    val instantGame = _instantGame.asStateFlow()

    /**
     * Restored from navigation or saved state. It defaults to false when the key is absent.
     */
    private val _startPlaying = MutableStateFlow(savedStateHandle.get<Boolean>("startPlaying") ?: false)
    val startPlaying = _startPlaying.asStateFlow()

    private val _isFavorite = MutableStateFlow(false)
    val isFavorite = _isFavorite.asStateFlow()

    /**
     * 0 means no game id was passed. init then marks the game as not found without loading
     * anything.
     */
    private val deepLinkGameId: Long = savedStateHandle["deepLinkGameId"] ?: 0L

    private val sharedPreferencesListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            "key_balance" -> {
                updateBalance()
            }
        }
    }

    init {
        // This is paired with the unregister in onCleared. Only changes to "key_balance" refresh
        // the displayed balance.
        datastore.registerListener(sharedPreferencesListener)

        // Load game data if we have a gameId
        if (deepLinkGameId == 0L) {
            _gameNotFound.value = true
        } else {
            findSelectedGame()
        }
    }

    /**
     * Initializes game - collects from observeGamesByType flow and finds the game by ID.
     */
    private suspend fun getInstantGame(gameId: Long) {
        // Every emission of the games flow rebuilds the UI model from scratch. This resets
        // prizeTableState to NoneState and re-runs the favorite check and prize-table fetch below.
        gamesRepository.observeGamesByType(null)
            .onCompletion { _gameLoading.value = false }
            .collect { games ->
                val game = games.games.find { it.id == gameId }
                when (game) {
                    is InstantGame -> {
                        _instantGame.value = game
                        // The UI model must exist before fetchPrizeTable runs, because
                        // updatePrizeTableState does nothing while it is null.
                        _uiModel.value = InstantGameDetailUiModel(
                            instantGame = game,
                            balance = formattedBalance(),
                            colors = colorResources,
                            strings = stringResources,
                            prizeTable = PrizeTableState.None,
                        )
                        checkFavoriteStatus(game)
                        _gameNotFound.value = false

                        // Fetch prize table if it's an online scratcher
                        if (game.gameType == GameType.ONLINE_SCRATCHER) {
                            fetchPrizeTable(game.id)
                        }
                    }
                    else -> _gameNotFound.value = true
                }
            }
    }

    /**
     * Checks if a game is favorited by its gameId and giid.
     * Sets isFavorite to true if the game exists in the favorites list, false otherwise.
     */
    private fun checkFavoriteStatus(game: InstantGame) {
        viewModelScope.launch {
            gamesRepository.observeGameNames().collect { namesAndGiids ->
                val gameId = game.id
                val giid = game.giid.orEmpty()
                val isFavorited = namesAndGiids.any { (id, gameGiid) ->
                    id == gameId && gameGiid == giid
                }
                // This is the only place isFavorite changes. switchFavoriteStatus does not set it,
                // so the flag updates only when the names flow emits again.
                _isFavorite.value = isFavorited
            }
        }
    }

    /**
     * Fetches prize table for the online scratcher game.
     * Updates UI state: LoadingState -> SuccessState or ErrorState.
     */
    private fun fetchPrizeTable(gameId: Long) {
        // Loading is set synchronously so the UI shows it before the stats flow emits anything.
        updatePrizeTableState(PrizeTableState.Loading)

        viewModelScope.launch {
            gamesRepository.observeGameStats(gameId)
                .collect { response ->
                    if (response.error != null) {
                        // Any non-null error replaces the table with ErrorState, even if a
                        // SuccessState was shown earlier. retryPrizeTable starts a fresh fetch.
                        updatePrizeTableState(
                            PrizeTableState.Error()
                        )
                    } else {
                        val prizeTableData = formatPrizeTable(response.prizeFactors)
                        updatePrizeTableState(PrizeTableState.Success(prizeTableData))
                    }
                }
        }
    }

    /**
     * Formats a card count with the whole number formatter.
     * For values >= 1 million, uses "2.25M" format.
     */
    private fun formatCardCount(count: Int): String {
        // The boundary is inclusive. 999,999 goes to formatPrecise, and 1,000,000 becomes "1.00M".
        return when {
            count >= 1_000_000 -> {
                val millions = count / 1_000_000.0
                // Example: 2,250,000 gives "2.25M". String.format uses the default locale, so the
                // decimal separator follows the device locale.
                String.format("%.2fM", millions)
            }
            else -> CurrencyFormatter.formatPrecise(count.toBigDecimal())
        }
    }

    /**
     * Formats prize factor data for display in the table.
     * Keeps only items with a positive prizeFactor.
     * Sorts by prize factor descending (highest first).
     * Adds a header row at index 0 with the prize, initial cards and remaining cards titles.
     */
    private fun formatPrizeTable(prizeFactors: List<PrizeFactorItemApiModel>): List<Array<CharSequence>> {
        // Keep only positive values
        val filteredFactors = prizeFactors
            .filter { it.prizeFactor > BigDecimal.ZERO }

        // Early return if no data
        if (filteredFactors.isEmpty()) {
            // With no positive factors, the result has no header row either, so the table gets an
            // empty list instead of a header-only list.
            return emptyList()
        }

        // Sort by prize factor descending (highest first)
        return filteredFactors
            .sortedByDescending { it.prizeFactor }
            .map { item ->
                val prize = item.prizeFactor
                val prizeString = when  {
                    // >= 1 billion: scaled to billions, 3 significant digits using RoundingMode.FLOOR, decimals dropped if whole
                    prize >= BigDecimal(1_000_000_000) -> {
                        // Example: 2,456,000,000 becomes 2.456 here, then 2.45 after FLOOR to
                        // three significant digits. It never rounds up, so 2,999,999,999 shows as
                        // 2.99, not 3.
                        val billions = prize.movePointLeft(9)
                        val rounded = billions.round(MathContext(3, RoundingMode.FLOOR))
                        // compareTo is used because equals would also compare scale, and 0.00 is
                        // not equal to 0 under equals. Example: 3,000,000,000 becomes 3.00 after
                        // rounding, and this branch turns it into "3".
                        val formattedNumber = if (rounded.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0) {
                            rounded.setScale(0, RoundingMode.DOWN)
                        } else {
                            rounded
                        }
                        "${CurrencyFormatter.currencySymbol()}${stringResources.getString(
                            R.string.x_billion,
                            formattedNumber.toString()
                        )}"
                    }
                    // >= 1 million: scaled to millions, 3 significant digits using RoundingMode.FLOOR, decimals dropped if whole
                    prize >= BigDecimal(1_000_000) -> {
                        // Example: 1,999,999 becomes 1.999999, then 1.99. FLOOR keeps it from
                        // showing as "2". 12,500,000 becomes 12.5, which is not whole, so it stays
                        // "12.5".
                        val millions = prize.movePointLeft(6)
                        val rounded = millions.round(MathContext(3, RoundingMode.FLOOR))
                        val formattedNumber = if (rounded.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0) {
                            rounded.setScale(0, RoundingMode.DOWN)
                        } else {
                            rounded
                        }
                        "${CurrencyFormatter.currencySymbol()}${stringResources.getString(
                            R.string.x_million,
                            formattedNumber.toString()
                        )}"
                    }
                    // Has a fractional part: show as currency with cents
                    prize.remainder(BigDecimal.ONE) > BigDecimal.ZERO -> CurrencyFormatter.formatWithCents(prize, true)
                    // Whole amount: show as whole currency
                    else -> CurrencyFormatter.formatWhole(prize, true)
                }

                arrayOf<CharSequence>(
                    prizeString,
                    formatCardCount(item.numberOfInitialCards),
                    formatCardCount(item.numberOfRemainingCards)
                )
            }
            .toMutableList()
            .apply {
                // The header is inserted after sorting so it always stays first and is never
                // ordered among the prize rows.
                add(0, arrayOf<CharSequence>(
                    stringResources.getString(R.string.prize),
                    stringResources.getString(R.string.initial_cards),
                    stringResources.getString(R.string.remaining_cards)
                ))
            }
    }

    private fun formattedBalance() =
        if (datastore.getBalance() != null && isLoggedIn())
            stringResources.getString(
                R.string.your_balance,
                CurrencyFormatter.formatWithCents(datastore.getBalance()!!, true)
            ) else null

    private fun updatePrizeTableState(state: PrizeTableState) {
        // This is a no-op while uiModel is null, so a state set before the game is found is
        // dropped, not queued.
        _uiModel.value = _uiModel.value?.copy(prizeTable = state)
    }

    // ============================================
    // Public API
    // ============================================

    /**
     * Loads the game for deepLinkGameId unless a load is already running.
     */
    fun findSelectedGame() {
        // onCompletion only clears loading when the games flow ends. While it is still being
        // collected, repeated calls return here and never start a second collector.
        if (gameLoading.value) return
        _gameLoading.value = true

        viewModelScope.launch {
            getInstantGame(deepLinkGameId)
        }
    }

    fun isLoggedIn(): Boolean = loginRepository.isLoggedIn()

    override fun onCleared() {
        super.onCleared()
        // Unregistering stops the datastore from calling back into this ViewModel after it is
        // cleared.
        datastore.unregisterListener(sharedPreferencesListener)
    }

    /**
     * Retry loading prize table after an error.
     */
    fun retryPrizeTable() {
        // Retrying is possible only after a game has loaded, and only online scratchers have a
        // prize table.
        val game = _instantGame.value ?: return
        if (game.gameType == GameType.ONLINE_SCRATCHER) {
            fetchPrizeTable(game.id)
        }
    }

    // ============================================
    // Analytics Methods
    // ============================================

    /**
     * Parameters:
     * - link_tapped: "game" (static)
     * - link_tapped_text: play free game (demo) or play game (regular) button text
     * - link_type: "npi widget" (static)
     * - game_id: game.gameId.toString()
     * - game_name: game.name.toString().lowercase()
     * - funnel: "instants" (static)
     * - funnel_step_name: "demo" or "game"
     * - funnel_step: "3" (static)
     */
    fun sendPlayAnalytics(isDemo: Boolean) {
        // No event is sent until the game has loaded.
        val game = _instantGame.value ?: return

        val buttonText = stringResources.getString(if (isDemo) R.string.play_free_game else R.string.play_game)
        val analyticsFunnelStepName = if (isDemo) "demo" else "game"

        analytics.trackEvent(
            "tap_link",
            mapOf(
                "link_tapped" to "game",
                "link_tapped_text" to buttonText,
                "link_type" to "npi widget",
                "game_id" to game.id.toString(),
                "game_name" to game.name.toString().lowercase(),
                "funnel" to "instants",
                "funnel_step_name" to analyticsFunnelStepName,
                "funnel_step" to "3"
            )
        )
    }

    /**
     * Screen tracking with "{game_name} detail" in the "instant games" section.
     */
    fun sendScreenAnalytics() {
        // No screen view is tracked until the game has loaded, because the screen name needs the
        // game name.
        val game = _instantGame.value ?: return

        analytics.trackScreen(
            "${game.name.toString().lowercase()} detail",
            "instant games"
        )
    }

    /**
     * Parameters:
     * - link_tapped: "{button_text.lowercase()}" (dynamic)
     * - link_tapped_text: "{button_text}" (dynamic)
     * - link_type: "webview" (static)
     */
    fun sendWebViewAnalytics(buttonText: String) {
        analytics.trackEvent(
            "tap_link",
            mapOf(
                "link_tapped" to buttonText.lowercase(),
                "link_tapped_text" to buttonText,
                "link_type" to "webview"
            )
        )
    }

    // ============================================
    // Actions
    // ============================================

    fun setStartPlaying(play: Boolean) {
        _startPlaying.value = play
    }

    fun switchFavoriteStatus() {
        val game = _instantGame.value ?: return
        viewModelScope.launch {
            // The toggle direction is taken from the current flag, so two taps before the names
            // flow emits both run the same action.
            if (_isFavorite.value) {
                favoriteGameUseCase.unfavoriteGame(game)
            } else {
                favoriteGameUseCase.favoriteGame(game)
            }.collect {}
        }
    }

    fun updateBalance() {
        _uiModel.value = _uiModel.value?.copy(balance = formattedBalance())
    }
}
