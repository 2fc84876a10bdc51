/*
 * Builds the dashboard's state from several repositories and exposes it to the UI as read-only
 * StateFlows: header, session flag, favorites, recent and featured games, payout totals,
 * promotions and winning-number cards. Construction starts each load in viewModelScope, registers
 * a listener so stored balance changes redraw the header, and collects the session flow. Each
 * session emission refreshes the header and games and re-arms the loyalty pager flag. The header
 * is rebuilt from three shared sources: the stored balance, the login flag and the latest title
 * model. Click handlers read the cached promo result and winning-numbers state, and two methods
 * send tap events to analytics.
 */
package com.va.lottery.feature.dashboard

import com.va.lottery.feature.games.draws.ballsPerLine
import com.va.lottery.feature.games.draws.ballsPerLineTablet
import analytics.Analytics
import android.content.SharedPreferences
import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.composables.DashboardWinningNumbersUiModel
import app.dashboard.DashboardPromoItem
import app.dashboard2.DashboardGamesState
import app.dashboard2.DashboardHeaderUiModel
import app.dashboard2.DashboardRepository
import app.dashboard2.DashboardRewardsAndPromosState
import app.dashboard2.DashboardWinningNumbersState
import app.dashboard2.HeaderModel
import app.dashboard2.WinningNumbersResult
import app.helpers.CurrencyFormatter
import app.login.ui.LoginRepository
import app.ui.PromosRepository
import app.ui.lambdas.GameStatisticsSource
import app.util.random.DataStore
import app.winningnumbers3.DrawInfoUiModel
import app.winningnumbers3.WinningNumbersUiModel.DrawSelector
import colors.ColorResources
import com.va.lottery.data.api.sitecore.ApiUtils
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.data.domain.promos.Promotion
import com.va.lottery.feature.loyalty.LoyaltyUiState
import com.va.lottery.feature.promos.PromosResult
import datetime.DateUtils
import java.time.ZoneOffset
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import loyalty.ui.LoyaltyDataSource
import resources.StringResources

/**
 * Each loader writes one private MutableStateFlow, and its public twin is a read-only view of it
 * for the UI.
 */
class DashboardViewModel(
    private val stringResources: StringResources,
    private val colorResources: ColorResources,
    private val loginRepository: LoginRepository,
    private val loyaltyRepository: LoyaltyDataSource,
    private val dashboardRepository: DashboardRepository,
    private val gamesListRepository: GameStatisticsSource,
    private val promosRepository: PromosRepository,
    private val datastore: DataStore,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Written by the session collector in init before it rebuilds the header, so
     * updateHeaderUiModel always reads the new value.
     */
    private val _isLoggedIn = MutableStateFlow(false)
    val isLoggedIn: StateFlow<Boolean> = _isLoggedIn.asStateFlow()

    private val _headerUiModel = MutableStateFlow(DashboardHeaderUiModel())
    val headerUiModel: StateFlow<DashboardHeaderUiModel> = _headerUiModel.asStateFlow()

    /**
     * Replaced wholesale by the second half of each zipped pair in getDashboardGames.
     * isGameFavorite matches against it, either by id alone or by id and string.
     */
    private val _favoriteIds = MutableStateFlow<List<Pair<Long, String>>>(emptyList())
    val favoriteIds = _favoriteIds.asStateFlow()

    /**
     * Set to loyaltyRepository.isOffline() on every session emission.
     */
    private val _showLoyaltyOrientationPager = MutableStateFlow(false)
    // Read again at each collection: once the pager marked the orientation seen, coming back to
    // the dashboard doesn't open it again.
    val showLoyaltyOrientationPager: Flow<Boolean> = _showLoyaltyOrientationPager.map { it && loyaltyRepository.isOffline() }

    /**
     * Passed through from the loyalty repository unchanged.
     */
    val loyaltyState: StateFlow<LoyaltyUiState> = loyaltyRepository.getUiState()

    private val _winningNumbersState =
        MutableStateFlow(DashboardWinningNumbersState())
    val winningNumbersState: StateFlow<DashboardWinningNumbersState> =
        _winningNumbersState.asStateFlow()

    private val _gamesState = MutableStateFlow(DashboardGamesState())
    val gamesState: StateFlow<DashboardGamesState> = _gamesState.asStateFlow()

    private val _rewardsAndPromosState = MutableStateFlow(DashboardRewardsAndPromosState())
    val rewardsAndPromosState: StateFlow<DashboardRewardsAndPromosState> =
        _rewardsAndPromosState.asStateFlow()

    /**
     * Null until observePromos first emits, so promo lookups return null before then.
     */
    private val _promoResult = MutableStateFlow<PromosResult?>(null)
    val promoResult: StateFlow<PromosResult?> = _promoResult.asStateFlow()

    /**
     * Latest title model from observeGamesByType. It starts with both fields null, which
     * updateHeaderUiModel turns into empty strings.
     */
    private val _headerText = MutableStateFlow(HeaderModel(null, null))

    // Refreshes the header whenever the stored balance changes.
    private val sharedPreferencesListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "key_balance") {
                updateHeaderUiModel()
            }
        }

    /**
     * The session collection starts last. Every session emission rebuilds the header, which
     * rereads the stored balance, so the header stays current even though the listener is
     * registered after the loads start.
     */
    init {
        getHeaderText()
        getDashboardGames()
        getPromosAndRewards()
        getWinningNumbersData()
        datastore.registerListener(sharedPreferencesListener)

        viewModelScope.launch {
            loginRepository.getSessionState().collect { isLoggedIn ->
                _isLoggedIn.value = isLoggedIn
                updateHeaderUiModel()
                getDashboardGames()
                _showLoyaltyOrientationPager.value = loyaltyRepository.isOffline()
            }
        }
    }

    /**
     * The guard stops a second games load while the state is marked loading. It is called again on
     * every session emission, so later calls do nothing until the first zipped pair has arrived.
     */
    private fun getDashboardGames() {
        if (_gamesState.value.isLoading) return

        viewModelScope.launch {
            _gamesState.value = _gamesState.value.copy(isLoading = true)
            // zip pairs the nth recent-games emission with the nth game-names emission. Nothing is
            // written until both flows have emitted, and a flow that emits more often waits for
            // the other.
            dashboardRepository.observeRecentGames()
                .zip(gamesListRepository.observeGameNames()) { a, b -> a to b }
                .onCompletion { }
                .collect { (data, favIds) ->
                    _favoriteIds.value = favIds
                    // A full replacement, so isLoading goes back to false with the first pair.
                    _gamesState.value = DashboardGamesState(
                        recent = data.recentGames,
                        featured = data.featuredGames,
                        isLoading = false
                    )
                }
        }
    }

    /**
     * Each model from observeGamesByType replaces the stored title and rebuilds the header right
     * away.
     */
    private fun getHeaderText() {
        viewModelScope.launch {
            dashboardRepository.observeGamesByType()
                .onCompletion { }
                .collect { model ->
                    _headerText.value = model
                    updateHeaderUiModel()
                }
        }
    }

    /**
     * This check on the payout state returns before either coroutine below is launched, so it
     * gates the promo load as well.
     */
    private fun getPromosAndRewards() {
        if (_rewardsAndPromosState.value.isLoading) return

        viewModelScope.launch {
            // The stored promo date is read once, when the flow is requested. Each result then
            // stamps the current time as the next date, so the stored date marks the latest
            // delivered result.
            promosRepository.observePromos(datastore.getPromoDate())
                .onCompletion { }
                .collect { result ->
                    datastore.setPromoDate(Date())
                    _promoResult.value = result
                }
        }

        viewModelScope.launch {
            // Cleared by the full replacement when the first totals arrive.
            _rewardsAndPromosState.value = _rewardsAndPromosState.value.copy(isLoading = true)

            dashboardRepository.observePayoutTotals()
                .onCompletion { }
                .collect { totals ->
                    _rewardsAndPromosState.value = DashboardRewardsAndPromosState(
                        items = totals.items,
                        isLoading = false
                    )
                }
        }
    }

    private fun getWinningNumbersData() {
        // Each emission becomes either an error state or a list of cards. The state is always
        // replaced whole, never merged.
        if (_winningNumbersState.value.isLoading) return

        viewModelScope.launch {
            _winningNumbersState.value =
                _winningNumbersState.value.copy(isLoading = true)

            dashboardRepository.observeWinTotals()
                .onCompletion { }
                .collect { result: WinningNumbersResult ->
                    if (result.drawGames.isEmpty()) {
                        val errorMessage = stringResources.getString(2132018389)
                        _winningNumbersState.value = DashboardWinningNumbersState(
                            isLoading = false,
                            drawGames = emptyList(),
                            items = emptyList(),
                            errorMessage = errorMessage
                        )
                    } else {
                        // One card per draw game, in the repository's order.
                        val uiItems = result.drawGames.map { game ->
                            val nextDrawLabel =
                                result.nextDrawDates[game.drawGameType]?.let { DateUtils.formatFullDay(it) }
                                    ?: stringResources.getString(2132018131)

                            // Missing colors fall back to a white background with black text.
                            val bgColor = game.backgroundColor ?: Color.WHITE
                            val textColor = game.textColor ?: Color.BLACK

                            val altPrize = game.altPrize
                            // A non-blank altPrize is used as it is. Otherwise maxPrize is
                            // formatted, in whole units for CASH_POP and compactly for other
                            // types, with the optional extra text appended; a null maxPrize gives
                            // a fixed string. The result is trimmed, so an altPrize of "  Free
                            // Ticket " shows as "Free Ticket".
                            val prizeAmount =
                                (if (altPrize.isNullOrBlank()) {
                                    game.maxPrize?.let { amount ->
                                        val formatted = if (game.drawGameType == DrawGameType.CASH_POP) {
                                            CurrencyFormatter.formatWhole(amount, true)
                                        } else {
                                            CurrencyFormatter.formatCompact(
                                                amount,
                                                stringResources,
                                                true
                                            )
                                        }
                                        formatted + (game.maxPrizeAdditionalText ?: "")
                                    } ?: stringResources.getString(2132018193)
                                } else {
                                    altPrize
                                }).trim()

                            // Bonus ball colors fall back to color resources when the game leaves
                            // them null.
                            val bonusColor = game.bonusNumberColor
                                ?: colorResources.getColor(2131099704)
                            val bonusTextColor = game.bonusNumberTextColor
                                ?: colorResources.getColor(2131100565)
                            // CASH_POP shows at most its first five draws in list order, so a game
                            // with three draws shows all three. Other types let DrawSelector
                            // choose.
                            val drawsToDisplay = if (game.drawGameType == DrawGameType.CASH_POP) {
                                game.draws.take(5)
                            } else {
                                DrawSelector.getDrawsToDisplay(game, stringResources)
                            }.map { draw ->
                                DrawInfoUiModel(draw, game, colorResources, true)
                            }

                            DashboardWinningNumbersUiModel(
                                id = game.id,
                                name = game.name,
                                logoUrl = game.logoImage,
                                thumbnailUrl = game.thumbnailImage,
                                backgroundColor = bgColor,
                                fallbackTextColor = textColor,
                                nextDrawDate = nextDrawLabel,
                                prize = prizeAmount,
                                prizeLabel = game.prizeLabel,
                                ballsPerLine = game.drawGameType.ballsPerLine,
                                ballsPerLineTablet = game.drawGameType.ballsPerLineTablet,
                                bonusNumberColor = bonusColor,
                                bonusNumberTextColor = bonusTextColor,
                                drawGameType = game.drawGameType,
                                draws = drawsToDisplay
                            )
                        }

                        // Built without selectedIndex, so every new result resets the selection to
                        // that class's default.
                        _winningNumbersState.value = DashboardWinningNumbersState(
                            isLoading = false,
                            drawGames = result.drawGames,
                            items = uiItems,
                            errorMessage = null
                        )
                    }
                }
        }
    }

    /**
     * Reads the current snapshot, so every call returns false before the first zipped emission.
     * With favorites [(7, "a")], isGameFavorite(7, "b") is false while isGameFavorite(7) is true.
     */
    fun isGameFavorite(gameId: Long, giid: String? = null): Boolean {
        return if (giid != null) {
            _favoriteIds.value.any { it.first == gameId && it.second == giid }
        } else {
            _favoriteIds.value.any { it.first == gameId }
        }
    }

    /**
     * Rebuilds the whole header on each call from the stored balance, the login flag and the title
     * model. It is called from the balance listener, the session collector and the header-text
     * collector. The balance is split into a whole part and a fractional part for display.
     */
    private fun updateHeaderUiModel() {
        val balance = datastore.getBalance()
        val isLoggedIn = _isLoggedIn.value
        val headerText = _headerText.value
        val title = headerText.title ?: ""
        val subtitle = headerText.subtitle ?: ""
        _headerUiModel.value = DashboardHeaderUiModel(
            loggedIn = isLoggedIn,
            title = title,
            subtitle = subtitle,
            balanceCurrencySymbol = CurrencyFormatter.currencySymbol(),
            balanceDollars = CurrencyFormatter.formatWhole(balance, false),
            balanceCents = CurrencyFormatter.fractionalPart(balance, false)
        )
    }

    /**
     * Hybrid items are built from the item's own fields. Other items are looked up in the latest
     * promo result, which gives null before that result arrives or when no id matches; a null
     * promoId searches for "".
     */
    fun getOrBuildPromotion(promoItem: DashboardPromoItem): Promotion? {
        val promotion: Promotion?
        if (promoItem.isPromotionHybrid) {
            promotion = with(promoItem) {
                // Hybrid items are built here without the promo result. Dates are parsed, read as
                // UTC and kept as LocalDateTime, and an unparsable or null string gives a null
                // field. backgroundColor must be a string Color.parseColor accepts, or it throws
                // IllegalArgumentException.
                Promotion(
                    name = name,
                    id = promoId ?: "",
                    landingPageImage = thumbnailUrl ?: heroImage,
                    drawingHeaderText = headerText ?: "",
                    nextDrawing = DateUtils.parseIsoFlexible(nextDrawing)?.toInstant()
                        ?.atZone(ZoneOffset.UTC)?.toLocalDateTime(),
                    promoEnd = DateUtils.parseIsoFlexible(endDate)?.toInstant()
                        ?.atZone(ZoneOffset.UTC)?.toLocalDateTime(),
                    promoStart = DateUtils.parseIsoFlexible(startDate)?.toInstant()
                        ?.atZone(ZoneOffset.UTC)?.toLocalDateTime(),
                    promoRulesUrl = promoRulesUrl ?: "Overview",
                    description = description ?: "",
                    backgroundImage = heroImage?.let { ApiUtils.parseSitecoreImageFieldAsUrl(it) },
                    secondaryColor = backgroundColor?.let { Color.parseColor(it) },
                    sitecoreItemId = itemId,
                    descriptionTitle = descriptionTitle ?: ""
                )
            }
        } else {
            promotion = getPromoById(promoItem.promoId ?: "")
        }
        return promotion
    }

    /**
     * Returns the first promo whose id equals promoId, or null when no promo result has arrived
     * yet.
     */
    fun getPromoById(promoId: String): Promotion? {
        return _promoResult.value?.promos?.firstOrNull { it.id == promoId }
    }

    /**
     * Sends a tap_link event with fixed link type and an empty section. Both ids are passed
     * through as given.
     */
    fun sendGameClickAnalytics(
        linkText: String,
        gameId: String,
        gameGiid: String
    ) {
        analytics.trackEvent(
            "tap_link", mapOf(
                "link_tapped" to "game",
                "link_tapped_text" to linkText,
                "link_type" to "npi widget",
                "game_id" to gameId,
                "section" to "",
                "game_giid" to gameGiid
            )
        )
    }

    /**
     * link_tapped is a lowercased copy of the button text: "Play Now" gives "play now", while
     * link_tapped_text keeps "Play Now".
     */
    fun sendWebviewAnalytics(buttonText: String) {
        analytics.trackEvent(
            "tap_link", mapOf(
                "link_tapped" to buttonText.lowercase(),
                "link_tapped_text" to buttonText,
                "link_type" to "webview",
            )
        )
    }

    /**
     * Searches the games from the last non-empty winning-numbers result and returns the first
     * match. It returns null before the first load or after an empty result.
     */
    fun getDrawGameForWinningNumbersByType(drawGameType: DrawGameType): DrawGame? {
        return _winningNumbersState.value.drawGames.find {
            it.drawGameType == drawGameType
        }
    }

    /**
     * Stores the index with no range check against items. The copy keeps the games, items and
     * error message as they are.
     */
    fun setSelectedWinningNumbersIndex(index: Int) {
        _winningNumbersState.value = _winningNumbersState.value.copy(selectedIndex = index)
    }
}
