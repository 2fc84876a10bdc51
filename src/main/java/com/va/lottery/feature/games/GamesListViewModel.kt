/*
 * Holds the game list for one lobby tab and turns repository responses into filtered, sorted UI
 * models plus a featured-games carousel, all exposed as StateFlows. initializeForLobby must run
 * first: it fixes the lobby, reads the feature flags and picks the default sort and preliminary
 * filter. refreshIfNeeded then collects the lobby's repository flows, and each response goes
 * through updateGamesUiList, which feeds filterGames and then sortGames. Favorites, as id and giid
 * pairs, come from the repository and are shared by the favorites-only view and the favorite marks
 * on each row. Analytics events are sent on sort, game tap, filter open and list view.
 */
package com.va.lottery.feature.games

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import colors.ColorResources
import com.va.lottery.data.domain.game.FilterGame
import com.va.lottery.data.domain.game.GameType
import com.va.lottery.data.domain.game.InstantGame
import com.va.lottery.feature.games.filter.FilterCategory
import com.va.lottery.feature.games.filter.FilterOption
import com.va.lottery.feature.games.filter.PreliminaryFilter
import com.va.lottery.feature_flags.FeatureFlagRepository
import com.va.lottery.feature_flags.FeatureFlags
import com.va.lottery.view.errors.ErrorViewType
import datetime.Clock
import game.GameItem
import gamelist.GameListResponse
import app.ui.lambdas.GameStatisticsSource
import app.ui.lambdas.GamesUiModel
import app.ui.lambdas.LobbyFeatureFlags
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import resources.StringResources
import java.math.BigDecimal
import java.util.Locale

class GamesListViewModel(
    private val gamesRepository: GameStatisticsSource,
    private val stringResources: StringResources,
    private val colorResources: ColorResources,
    private val analytics: Analytics,
    private val clock: Clock,
    private val featureFlagRepository: FeatureFlagRepository,
) : ViewModel() {
    /**
     * Last response received from the repository, including one that carries an error; null until
     * the first response arrives.
     */
    var gamesList: GameListResponse? = null
        private set
    /**
     * Games left after the flag, preliminary and user filters, before sorting. sortGames rebuilds
     * the UI list from this.
     */
    private var filteredGames: List<GameItem> = emptyList()

    private var isInitialized = false
    /**
     * Accessing this before initializeForLobby throws, so sortGames, filterGames and the analytics
     * methods need initialization first.
     */
    private lateinit var gameLobby: GamesLobbyTab
    var selectedSort: GamesSortOption? = null
        private set

    /**
     * Set by initializeForLobby for the instant, print-n-play and draw games lobbies; when false,
     * updateGamesUiList leaves the featured list unchanged.
     */
    var hasFeaturedGamesCarousel = false
    /**
     * Set from outside; trySendListAnalytics sends the list-view event only while this is true.
     */
    var isSelectedLobby = false

    private val _gamesUiList = MutableStateFlow<List<GamesUiModel>>(emptyList())
    val gamesUiList: StateFlow<List<GamesUiModel>> = _gamesUiList.asStateFlow()

    private val _gamesListLoading = MutableStateFlow(false)
    val gamesListLoading: StateFlow<Boolean> = _gamesListLoading.asStateFlow()

    private val _gamesListError = MutableStateFlow<ErrorViewType?>(null)
    val gamesListError: StateFlow<ErrorViewType?> = _gamesListError.asStateFlow()

    private val _featuredGames = MutableStateFlow<List<GamesUiModel>>(emptyList())
    val featuredGames: StateFlow<List<GamesUiModel>> = _featuredGames.asStateFlow()

    private val _selectedFilters = MutableStateFlow<List<FilterOption>>(emptyList())
    val selectedFilters: StateFlow<List<FilterOption>> = _selectedFilters.asStateFlow()

    private var availablePreliminaryFilters: List<PreliminaryFilter>? = null
    private val _selectedPreliminaryFilter = MutableStateFlow<PreliminaryFilter?>(null)
    val selectedPreliminaryFilter: StateFlow<PreliminaryFilter?> = _selectedPreliminaryFilter.asStateFlow()

    private val _filterButtonEnabled = MutableStateFlow(false)
    val filterButtonEnabled: StateFlow<Boolean> = _filterButtonEnabled.asStateFlow()

    private var availableFilters: List<FilterCategory> = emptyList()

    /**
     * Each pair is a favorite game id and its optional giid. The whole list is replaced on every
     * emission of observeGameNames.
     */
    private var favoritesList: MutableList<Pair<Long, String?>> = mutableListOf()

    private var onlineScratchersEnabled = false
    private var crashGamesEnabled = false
    private var gamesListJob: Job? = null

    /**
     * Treats every pair as equal. Because sortedWith is a stable sort, this keeps the repository's
     * order when no sort option is selected.
     */
    private val keepOrderComparator = Comparator<GameItem> { _, _ -> 0 }

    /**
     * The index must be valid for the lobby's sortOptions, or the lookup throws. Picking the
     * current sort again does nothing and sends no analytics.
     */
    fun sortGames(sortOptionDropDownIndex: Int) {
        val newSortOption = gameLobby.sortOptions[sortOptionDropDownIndex]
        if (newSortOption != selectedSort) {
            selectedSort = newSortOption
            sortGames()
            sendSortAnalytics()
        }
    }

    private fun sortGames() {
        val games = filteredGames
        val comparator: Comparator<GameItem> = selectedSort?.comparator ?: keepOrderComparator
        val sortedGames = games
            .sortedWith(comparator)
            .map { GamesUiModel(it, stringResources, colorResources, isGameFavorited(it)) }

        _gamesUiList.value = sortedGames
    }

    /**
     * Removes online scratchers and crash games whose feature flags are off. For example, with
     * only the crash flag off, every CRASH game is dropped and all other types stay.
     */
    private fun filterByAvailablePreliminaryFilters(games: List<GameItem>): List<GameItem> {
        return games.filterNot { gameItem ->
            (!onlineScratchersEnabled && gameItem.gameType == GameType.ONLINE_SCRATCHER) ||
                (!crashGamesEnabled && gameItem.gameType == GameType.CRASH)
        }
    }

    /**
     * Starts from the full stored list rather than filteredGames, so flag, preliminary and user
     * filters do not apply in favorites mode. The id must match. The giid must also match, but
     * only when the game has a non-empty giid.
     */
    private fun filterToFavoritesOnly() {
        val favoritesOnly = if (gamesList != null) {
            gamesList!!.games.filter { gameItem ->
                favoritesList.any { (favoriteId, favoriteGiid) ->
                    favoriteId == gameItem.id &&
                        (gameItem.giid.isNullOrEmpty() || favoriteGiid == gameItem.giid)
                }
            }
        } else {
            emptyList()
        }
        filteredGames = favoritesOnly
        sortGames()
    }

    /**
     * Only the instant lobby observes favorites here; other lobbies get no favorites updates from
     * this method.
     */
    private fun initializeLobby() {
        when (gameLobby) {
            GamesLobbyTab.INSTANT -> {
                setupFavoritesObservation()
            }
            else -> {}
        }
    }

    private fun sendSortAnalytics() {
        selectedSort?.let { sort ->
            val sortName = stringResources.getString(sort.labelRes)
            analytics.trackEvent(
                eventName = "apply_sort",
                meta = mapOf("sort_selection" to sortName),
            )
        }
    }

    private fun setupFavoritesObservation() {
        viewModelScope.launch {
            // Re-filtering only happens in favorites mode. In other modes the new favorites show
            // up at the next sort or filter.
            gamesRepository.observeGameNames().collect { gameNames ->
                favoritesList = gameNames.toMutableList()
                // If currently in favorites mode and there are games, re-filter
                if (gamesList?.games?.isNotEmpty() == true &&
                    selectedPreliminaryFilter.value == PreliminaryFilter.FAVORITES
                ) {
                    filterToFavoritesOnly()
                }
            }
        }
    }

    /**
     * Picks the carousel in tiers. Instant lobby: featured games with top prizes left, by
     * priority. If that is empty: new games followed by hot games. For print-n-play only, when
     * still empty, games whose max prize is at or below the threshold. Example for the middle
     * tier: A hot with priority 2, B new with priority 1, C hot and new with priority 0. Hot is
     * [C, A], new is [C, B], and after distinctBy the list is [C, B, A].
     */
    private fun updateFeaturedGamesList(newList: GameListResponse) {
        val games = newList.games

        val gamesWithFeaturedStatus = if (gameLobby == GamesLobbyTab.INSTANT) {
            // Featured online games with top prizes left; a null count is treated as 0.
            val topPrizesRemainingGames = games
                .filter { ((it as? InstantGame)?.topPrizesRemaining ?: 0) > 0 && it.isFeatured }
                .sortedWith(compareBy { it.priority })

            topPrizesRemainingGames.takeIf { it.isNotEmpty() } ?: emptyList()
        } else {
            emptyList()
        }

        val featuredGames = if (gamesWithFeaturedStatus.isEmpty()) {
            val hotGames = games.filter { it.isFeatured }.sortedWith(compareBy { it.priority })
            // The snipe type is compared without regard to case, so "NEW" and "New" also count.
            val newGames = games.filter { it.snipeType.equals("new", true) }.sortedWith(compareBy { it.priority })

            if (hotGames.isNotEmpty() || newGames.isNotEmpty()) {
                // New games come before hot games. A game that is both hot and new appears once.
                (newGames + hotGames).distinctBy { it.id to it.giid }
            } else {
                emptyList()
            }
        } else {
            gamesWithFeaturedStatus
        }

        // This is used only in the print-n-play lobby when nothing else was featured. Results are
        // sorted from the highest max prize down.
        val finalFeaturedGames = if (gameLobby == GamesLobbyTab.PRINT_N_PLAY && featuredGames.isEmpty()) {
            val draw100KGames = games.filter { game ->
                val maxPrize = game.maxPrize
                maxPrize != null &&
                    BigDecimal(650000000) >= maxPrize
            }.sortedWith(compareByDescending { it.maxPrize })

            draw100KGames.takeIf { it.isNotEmpty() } ?: emptyList()
        } else {
            featuredGames
        }

        // Carousel items are always built as not favorited, whatever favoritesList holds.
        _featuredGames.value =
            finalFeaturedGames.map { GamesUiModel(it, stringResources, colorResources, false) }
    }

    /**
     * Always clears the loading flag. If the response has an error, the error state is set and the
     * shown list is left as it was. Otherwise the list is re-filtered with the current user
     * filters and the list-view analytics are tried.
     */
    private fun updateGamesUiList(newList: GameListResponse) {
        _gamesListLoading.value = false

        gamesList = newList

        if (hasFeaturedGamesCarousel) {
            updateFeaturedGamesList(newList)
        }

        gamesList?.error?.let {
            when (it) {
                GamesListError.GENERIC -> _gamesListError.value = ErrorViewType.GENERIC_ERROR
                GamesListError.NETWORK -> _gamesListError.value = ErrorViewType.CONNECTION_ERROR
            }
        }

        if (gamesList?.error == null) {
            filterGames(selectedFilters.value)
            trySendListAnalytics()
        }
    }

    /**
     * Does nothing before initialization. The filters are stored before any branching, so
     * favorites mode still remembers them for later use.
     */
    fun filterGames(filter: List<FilterOption>) {
        if (!isInitialized) {
            return
        }

        _selectedFilters.value = filter

        val currentFilter = _selectedPreliminaryFilter.value

        // Favorites mode returns early and leaves the filter button state as it was.
        if (currentFilter == PreliminaryFilter.FAVORITES) {
            filterToFavoritesOnly()
            return
        }

        var allGames = gamesList?.games ?: emptyList()

        allGames = filterByAvailablePreliminaryFilters(allGames)

        if (currentFilter != null) {
            allGames = allGames.filter { gameItem ->
                currentFilter.rule.predicate(FilterGame(gameItem), clock)
            }
        }

        // Set filter button enabled based on minimum game count (hardcoded to 5)
        val hasEnoughGames = allGames.size >= 5
        _filterButtonEnabled.value = hasEnoughGames

        // User filters are checked against the lobby's own filter categories.
        filteredGames = allGames.filter { gameItem ->
            FilterGame(gameItem).matchesFilters(filter, gameLobby.filters, clock)
        }
        sortGames()
    }

    fun getAvailableFilters(): List<FilterCategory> {
        return availableFilters
    }

    fun getAvailablePreliminaryFilters(): List<PreliminaryFilter>? {
        return availablePreliminaryFilters
    }

    /**
     * Each of these lookups returns the first match in the stored list, or null if there is no
     * list or no match.
     */
    fun getGameById(id: Long): GameItem? {
        if (gamesList == null) return null
        return gamesList!!.games.find { it.id == id }
    }

    fun getGameByIdAndGiid(id: Long, giid: String): GameItem? {
        if (gamesList == null) return null
        return gamesList!!.games.find { it.id == id && it.giid == giid }
    }

    fun getGameByName(name: String): GameItem? {
        if (gamesList == null) return null
        return gamesList!!.games.find { it.name == name }
    }

    fun initializeForLobby(lobbyTab: GamesLobbyTab) {
        // Calling again with the same lobby keeps the current sort, filters and running
        // collectors. A different lobby resets the sort and preliminary filter to the first
        // options, or to null when the lobby has none.
        if (isInitialized && gameLobby == lobbyTab) {
            return
        }

        gameLobby = lobbyTab
        availableFilters = lobbyTab.filters

        onlineScratchersEnabled = featureFlagRepository.readFeatureFlag(
            FeatureFlags.OnlineScratchersEnabledFeatureFlag,
        )

        crashGamesEnabled = featureFlagRepository.readFeatureFlag(
            FeatureFlags.CrashGamesEnabledFeatureFlag,
        )

        availablePreliminaryFilters = lobbyTab.preliminaryFilters(
            LobbyFeatureFlags(onlineScratchersEnabled, crashGamesEnabled),
        )

        selectedSort = lobbyTab.sortOptions.getOrNull(0)

        _selectedPreliminaryFilter.value = availablePreliminaryFilters?.getOrNull(0)

        hasFeaturedGamesCarousel = gameLobby == GamesLobbyTab.INSTANT ||
            gameLobby == GamesLobbyTab.PRINT_N_PLAY ||
            gameLobby == GamesLobbyTab.DRAW_GAMES

        // Set before initializeLobby so that favorites emissions arriving from that observation
        // can reach filterGames.
        isInitialized = true

        initializeLobby()
    }

    /**
     * Pull tabs, crash games and online scratchers are never marked as favorite. Other types use
     * the same id and giid match as filterToFavoritesOnly.
     */
    fun isGameFavorited(game: GameItem): Boolean {
        return when (game.gameType) {
            GameType.PULL_TAB, GameType.CRASH, GameType.ONLINE_SCRATCHER -> false
            else -> {
                favoritesList.any { (favoriteId, favoriteGiid) ->
                    favoriteId == game.id &&
                        (game.giid.isNullOrEmpty() || favoriteGiid == game.giid)
                }
            }
        }
    }

    /**
     * Skipped while a load is running. A reload is needed when there is no list, the list has an
     * error, the list is empty, or the filters differ from the lobby's. Otherwise only the
     * list-view analytics are sent again.
     */
    fun refreshIfNeeded() {
        if (!isInitialized || _gamesListLoading.value) return

        val hasUsableList =
            gamesList != null && gamesList!!.error == null && gamesList!!.games.isNotEmpty()

        if (!hasUsableList || availableFilters != gameLobby.filters) {
            _gamesListError.value = null
            _gamesListLoading.value = true

            // The previous collector is cancelled, so only the current lobby's flows keep updating
            // the lists.
            gamesListJob?.cancel()
            gamesListJob = when (gameLobby) {
                GamesLobbyTab.INSTANT -> {
                    viewModelScope.launch {
                        // zip pairs each recent-games emission with one favorites emission and
                        // waits until both flows have produced a value.
                        gamesRepository
                            .observeRecentGames()
                            .zip(gamesRepository.observeGameNames()) { onlineGames, gameNames ->
                                onlineGames to gameNames
                            }
                            .collect { (response, gameNames) ->
                                // favoritesList is replaced before the rebuild, so favorite
                                // marks in this pass come from the newly collected names.
                                favoritesList = gameNames.toMutableList()
                                // This pass filters the list that was stored before this response.
                                // updateGamesUiList then stores the response and filters again if
                                // the response has no error.
                                filterGames(selectedFilters.value)
                                updateGamesUiList(response)
                            }
                    }
                }

                GamesLobbyTab.DRAW_GAMES -> {
                    viewModelScope.launch {
                        gamesRepository.observeSalesTotals()
                            .collect { updateGamesUiList(it) }
                    }
                }

                GamesLobbyTab.SCRATCHERS -> {
                    viewModelScope.launch {
                        gamesRepository
                            .observePayoutTotals()
                            .zip(gamesRepository.observeGamesByType(GameType.ONLINE_SCRATCHER)) { main, scratchers ->
                                GameListResponse(
                                    games = scratchers.games + main.games,
                                    error = main.error ?: scratchers.error,
                                )
                            }
                            .collect { updateGamesUiList(it) }
                    }
                }

                GamesLobbyTab.PRINT_N_PLAY -> {
                    viewModelScope.launch {
                        gamesRepository.observeDrawCounts()
                            .collect { updateGamesUiList(it) }
                    }
                }
            }

            return
        }

        trySendListAnalytics()
    }

    /**
     * The position is the index of an equal item in the current UI list, or -1 if no equal item is
     * there.
     */
    fun sendGameClickAnalytics(game: GamesUiModel) {
        val gameName = game.name
        // For example, a game named "Lucky 7" gives the link name "lucky 7 detail".
        val linkName = "${gameName.lowercase(Locale.ROOT)} detail"
        analytics.trackEvent(
            eventName = "tap_link",
            meta = mapOf(
                "link_tapped" to linkName,
                "link_tapped_text" to gameName,
                "link_type" to "link",
                "game_id" to game.id.toString(),
                "game_name" to gameName.lowercase(Locale.ROOT),
                "funnel" to gameLobby.funnelName,
                "funnel_step_name" to "select game",
                "funnel_step" to "2",
                "position" to gamesUiList.value.indexOf(game).toString(),
            ),
        )
    }

    fun sendOpenFilterAnalytics() {
        analytics.trackEvent(
            eventName = "open_filter",
            meta = emptyMap(),
        )
    }

    /**
     * Sends nothing while the list is missing or empty, or while this lobby is not the selected
     * one.
     */
    fun trySendListAnalytics() {
        if (gamesList?.games?.isNotEmpty() == true && isSelectedLobby) {
            analytics.apply {
                trackEvent(
                    eventName = "view_item_list",
                    meta = mapOf(
                        "funnel" to gameLobby.funnelName,
                        "funnel_step_name" to "view lobby",
                        "funnel_step" to "1",
                    ),
                )
            }
        }
    }

    /**
     * An out-of-range index selects no preliminary filter. User filters are always cleared, but
     * the list is rebuilt only when a filter was found, so with none found the previous games stay
     * on screen.
     */
    fun updateSelectedPreliminaryFilter(selectedSubtypeIndex: Int) {
        val newPreliminaryFilter = availablePreliminaryFilters?.getOrNull(selectedSubtypeIndex)
        _selectedPreliminaryFilter.value = newPreliminaryFilter

        val emptyFilters = emptyList<FilterOption>()
        _selectedFilters.value = emptyFilters

        if (_selectedPreliminaryFilter.value != null) {
            filterGames(emptyFilters)
        }
    }
}
