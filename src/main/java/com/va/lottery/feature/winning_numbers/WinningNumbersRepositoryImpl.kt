/*
 * Turns lottery content and draw results into flows of result objects for the winning-numbers
 * screens. Each public method wraps a cold flow built from a private getter or helper that
 * receives this repository, runs that upstream work on the IO dispatcher through flowOn, and maps
 * failures into a result carrying a WinningNumbersListError. An IOException becomes NETWORK only
 * when the device is offline, and most other errors become GENERIC. The two cache fields are
 * shared mutable state on the instance, and the helpers can reach them because each one is handed
 * this repository.
 */
package com.va.lottery.feature.winning_numbers

import app.lottery.api.ILotteryApi
import com.va.lottery.data.api.games.GamesDataServiceApi
import com.va.lottery.data.api.games.GamesIgtApi
import com.va.lottery.data.api.games.model.WinningNumbersPrizesMiddlewareResponseApiModel
import com.va.lottery.data.api.games.model.WinningNumbersValResponseApiModel
import com.va.lottery.data.api.sitecore.SitecoreApi
import com.va.lottery.data.api.sitecore.model.DrawGameSitecoreApiModel
import com.va.lottery.data.api.sitecore.model.TabHeaderSitecoreApiModel
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.data.domain.game.GameVisibilityService
import com.va.lottery.feature.winning_numbers.data.NoUpdateException
import com.va.lottery.feature.winning_numbers.data.WinningNumberHistoryFilters
import com.va.lottery.feature.winning_numbers.data.WinningNumbersListError
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchType
import com.va.lottery.model.ILotteryGameApiModel
import com.va.lottery.model.ILotteryResponseApiModel
import datetime.Clock
import dispatchers.DispatcherProvider
import dispatchers.DispatcherProviderImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip
import app.winningnumbers.WinningNumbersRepository
import resources.StringResources
import winningnumbers.results.WinningNumbersHeaderResult
import winningnumbers.results.WinningNumbersHistoryListResult
import winningnumbers.results.WinningNumbersListResult
import winningnumbers.results.WinningNumbersPrizeResult
import winningnumbers.results.WinningNumbersSearchListResult
import retrofit2.HttpException
import app.util.random.DataStore
import app.util.random.NetworkMonitor
import java.io.IOException
import java.util.Date

/**
 * drawGameConfig is the StringResources passed into every DrawGame that observeGames builds, and
 * userPreferences is a Clock despite its name.
 */
class WinningNumbersRepositoryImpl(
    val sitecoreApi: SitecoreApi,
    val igtGamesApi: GamesIgtApi,
    val gamesDataServiceApi: GamesDataServiceApi,
    val winningNumbersDataSource: ILotteryApi,
    val networkStatusChecker: NetworkMonitor,
    val cacheStore: DataStore,
    val userPreferences: Clock,
    val gameVisibilityService: GameVisibilityService,
    val drawGameConfig: StringResources,
): WinningNumbersRepository {

    /**
     * Created here rather than injected, so every flowOn in this class uses the IO dispatcher of a
     * fresh DispatcherProviderImpl.
     */
    val dispatcherProvider: DispatcherProvider = DispatcherProviderImpl()

    /**
     * Public and mutable, starts as null, and is reachable by the collect helpers through the
     * repository instance they receive.
     */
    var cachedSitecoreGames: List<DrawGameSitecoreApiModel>? = null

    /**
     * Same pattern as cachedSitecoreGames, but for the VAL response.
     */
    var cachedValWinningNumbers: WinningNumbersValResponseApiModel? = null

    /**
     * Each private getter only builds a cold flow, so the collect helper does no work until
     * something collects the returned flow.
     */
    private fun getSitecoreWinningNumbersHeader(): Flow<TabHeaderSitecoreApiModel> = flow { collectSitecoreWinningNumbersHeader(this@WinningNumbersRepositoryImpl) }

    private fun getValWinningNumbers(): Flow<WinningNumbersValResponseApiModel> = flow { collectValWinningNumbers(this@WinningNumbersRepositoryImpl) }

    private fun getSitecoreWinningNumbers(): Flow<List<DrawGameSitecoreApiModel>> = flow { collectSitecoreWinningNumbers(this@WinningNumbersRepositoryImpl) }

    private fun getActiveVALGames(): Flow<ILotteryResponseApiModel?> = flow { collectActiveVALGames(this@WinningNumbersRepositoryImpl) }

    private fun getValWinningNumbersDrawHistory(gameName: String, filters: WinningNumberHistoryFilters, skipOnNoUpdate: Boolean): Flow<WinningNumbersValResponseApiModel> =
        flow { collectValWinningNumbersDrawHistory(this@WinningNumbersRepositoryImpl, gameName, filters, skipOnNoUpdate) }

    private fun getMiddlewareWinningNumbersPrizes(drawGame: DrawGame, drawDate: Date): Flow<List<WinningNumbersPrizesMiddlewareResponseApiModel>> =
        flow { collectMiddlewareWinningNumbersPrizes(this@WinningNumbersRepositoryImpl, drawGame, drawDate) }

    /**
     * Because catch comes after flowOn, it handles exceptions thrown upstream on the IO
     * dispatcher. It emits one error result in the collector's context, and then the flow
     * completes.
     */
    override fun observeDraws(): Flow<WinningNumbersHeaderResult> = HeaderFlow(getSitecoreWinningNumbersHeader()).flowOn(
        context = dispatcherProvider.io()
    ).catch { exception ->
        if (exception is IOException) {
            // Connectivity is checked at the moment of failure. An IOException while online is
            // reported as GENERIC, and while offline as NETWORK.
            val cause = if (networkStatusChecker.isConnected()) WinningNumbersListError.GENERIC else WinningNumbersListError.NETWORK
            emit(WinningNumbersHeaderResult(error = cause))
        } else {
            emit(WinningNumbersHeaderResult(error = WinningNumbersListError.GENERIC))
        }
    }

    // The winning numbers list is built from three sources:
    // 1. the VAL winning numbers, grouped by lowercase game name
    // 2. the games configured in Sitecore
    // 3. the active VAL games
    // Only Sitecore games that have winning numbers, are valid, are no raffle and are visible are shown.
    override fun observeGames(): Flow<WinningNumbersListResult> = getValWinningNumbers().map { response ->
        response.drawDetails.orEmpty().groupBy { it.brandName?.lowercase() }
    }.zip(
        getSitecoreWinningNumbers().zip(
            getActiveVALGames()
        ) { sitecoreBrandGames, activeVALGames ->
            Pair(sitecoreBrandGames, activeVALGames)
        }
    ) { valWinningNumbers, sitecoreGamesList ->

        val sitecoreBrandGames = sitecoreGamesList.first
        // The outer zip pairs emissions by position and stops when its shortest source ends, so
        // one list is produced per matching set of the three emissions. This value may be null,
        // and then every DrawGame gets a null mapped game.
        val activeVALGames = sitecoreGamesList.second

        /* Map lookup for games that are found in sitecore */
        val foundVALGames = sitecoreBrandGames.mapNotNull { sitecoreGame ->
            val brandName = sitecoreGame.igtBrandName ?: return@mapNotNull null
            // Both sides are lowercased, so "Pick3" in Sitecore matches draw details branded
            // "PICK3". Details with a null brandName are grouped under a null key and never match.
            val gameWinningNumbers = valWinningNumbers[brandName.lowercase()] ?: return@mapNotNull null
            // find returns the first active game with that name, and any later duplicates are
            // ignored.
            val mappedGame: ILotteryGameApiModel? = activeVALGames?.games?.find {
                brandName.lowercase() == it.gameName?.lowercase()
            }
            // A DrawGame is built even when no active game matched. Whether it is kept is decided
            // by isValid in the filter below.
            DrawGame(mappedGame, sitecoreGame, gameWinningNumbers, drawGameConfig)
        }.filter { game ->
            val type = game.drawGameType
            // These three raffle types are excluded whatever their visibility setting.
            val isRaffle = type == DrawGameType.NEW_YEARS_RAFFLE ||
                type == DrawGameType.ONLINE_RAFFLE ||
                type == DrawGameType.RAFFLE
            // Short-circuit order means the visibility service is only asked about valid,
            // non-raffle games.
            game.isValid && !isRaffle &&
                gameVisibilityService.isVisible(type, GameVisibilityService.Screen.WINNING_NUMBERS)
        }

        // When nothing matches, this yields an empty list rather than an error.
        WinningNumbersListResult(
            drawGames = foundVALGames
        )
    }.flowOn(
        context = dispatcherProvider.io()
    ).catch { exception ->
        if (exception is IOException) {
            val cause = if (networkStatusChecker.isConnected()) WinningNumbersListError.GENERIC else WinningNumbersListError.NETWORK
            emit(WinningNumbersListResult(error = cause))
        } else if (exception is HttpException) {
            // HTTP failures and every other non-IO failure all end up as GENERIC.
            emit(WinningNumbersListResult(error = WinningNumbersListError.GENERIC))
        } else {
            // any other failure
            emit(WinningNumbersListResult(error = WinningNumbersListError.GENERIC))
        }
    }

    override fun search(
        searchText: String?,
        drawGameType: DrawGameType,
        searchQuery: WinningNumbersSearchType,
    ): Flow<WinningNumbersSearchListResult> = flow {
        // The collector is given this FlowCollector and emits into it directly, so everything that
        // search emits comes from WinningNumbersSearchCollector.
        WinningNumbersSearchCollector(searchQuery, this@WinningNumbersRepositoryImpl, drawGameType, searchText).collect(this)
    }.flowOn(
        context = dispatcherProvider.io()
    ).catch { exception ->
        if (exception is IOException) {
            // Same connectivity rule as the other methods: an IOException becomes NETWORK only
            // when offline.
            val cause = if (networkStatusChecker.isConnected()) WinningNumbersListError.GENERIC else WinningNumbersListError.NETWORK
            emit(WinningNumbersSearchListResult(error = cause))
        } else {
            emit(WinningNumbersSearchListResult(error = WinningNumbersListError.GENERIC))
        }
    }

    /**
     * The refresh argument is passed on as skipOnNoUpdate to the draw-history request, keyed by
     * the game type's gameName.
     */
    override fun observeHistory(
        drawGame: DrawGame,
        filterParams: WinningNumberHistoryFilters,
        refresh: Boolean,
    ): Flow<WinningNumbersHistoryListResult> = HistoryListFlow(getValWinningNumbersDrawHistory(drawGame.drawGameType.gameName, filterParams, refresh), drawGame, this).flowOn(
        context = dispatcherProvider.io()
    ).catch { exception ->
        if (exception is IOException) {
            val cause = if (networkStatusChecker.isConnected()) WinningNumbersListError.GENERIC else WinningNumbersListError.NETWORK
            emit(WinningNumbersHistoryListResult(error = cause))
        } else {
            // passed on to the collector instead of being reported as an error
            if (exception is NoUpdateException) {
                // Rethrowing ends the flow with this exception, so callers must catch it
                // themselves. The IOException branch runs first, so this branch is only reached by
                // a NoUpdateException that is not also an IOException.
                throw exception
            }
            emit(WinningNumbersHistoryListResult(error = WinningNumbersListError.GENERIC))
        }
    }

    /**
     * Prize results for one game and draw date come from the middleware prizes request wrapped in
     * PrizesFlow.
     */
    override fun observeDrawOn(
        drawGame: DrawGame,
        drawDate: Date,
    ): Flow<WinningNumbersPrizeResult> = PrizesFlow(getMiddlewareWinningNumbersPrizes(drawGame, drawDate), drawGame).flowOn(
        context = dispatcherProvider.io()
    ).catch { exception ->
        if (exception is IOException) {
            // An offline IOException maps to NETWORK; anything else maps to GENERIC.
            val cause = if (networkStatusChecker.isConnected()) WinningNumbersListError.GENERIC else WinningNumbersListError.NETWORK
            emit(WinningNumbersPrizeResult(error = cause))
        } else {
            emit(WinningNumbersPrizeResult(error = WinningNumbersListError.GENERIC))
        }
    }
}
