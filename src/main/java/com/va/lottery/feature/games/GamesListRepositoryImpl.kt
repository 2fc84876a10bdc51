/*
 * Builds the app's game lists by merging Sitecore content records with the iLottery active-games
 * response, winning numbers, jackpot feeds and stored favorites. Each public observe method
 * returns a cold Flow that fetches its sources, pairs them with zip or combine, and turns raw
 * records into domain games, dropping the invalid or hidden ones. The work runs on the IO
 * dispatcher. Failures are caught after flowOn and emitted as a single response carrying an error
 * value, where an IOException counts as a network error only while the network monitor reports no
 * connection. Several fields keep the last fetched lists, and the cache-aware helpers reuse them
 * so later calls skip the network.
 */
package com.va.lottery.feature.games

import android.util.Log
import app.lottery.api.DrawGamesApi
import app.lottery.api.ILotteryApi
import com.va.lottery.data.api.games.GamesDataServiceApi
import com.va.lottery.data.api.games.GamesIgtApi
import com.va.lottery.data.api.games.model.ScratcherGameMiddlewareApiModel
import com.va.lottery.data.api.games.model.WinningNumbersValResponseApiModel
import com.va.lottery.data.api.jackpot.JackpotApi
import com.va.lottery.data.api.promos.PromotionsValApi
import com.va.lottery.data.api.promos.model.PromotionApiModel
import com.va.lottery.data.api.sitecore.ApiUtils
import com.va.lottery.data.api.sitecore.SitecoreApi
import com.va.lottery.data.api.sitecore.model.DrawGameSitecoreApiModel
import com.va.lottery.data.api.sitecore.model.InstantGameSitecoreApiModel
import com.va.lottery.data.api.sitecore.model.PrintNPlayGameSitecoreApiModel
import com.va.lottery.data.api.sitecore.model.ScratcherGameSitecoreApiModel
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.data.domain.game.GameType
import com.va.lottery.data.domain.game.GameVisibilityService
import com.va.lottery.data.domain.game.PrintNPlayGame
import com.va.lottery.data.domain.game.jackpot.JackpotModel
import com.va.lottery.model.GetGameLimitedSeriesRequestApiModel
import com.va.lottery.model.ILotteryResponseApiModel
import resources.StringResources
import datetime.DateUtils
import app.util.random.DataStore
import app.util.random.NetworkMonitor
import dispatchers.DispatcherProvider
import dispatchers.DispatcherProviderImpl
import app.data.FlowDataSource
import app.ui.lambdas.GameLimitedSeriesResult
import app.ui.lambdas.GameStatisticsSource
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip
import gamelist.GameListResponse
import java.io.IOException
import java.math.BigDecimal
import com.va.lottery.data.domain.game.InstantGame
import com.va.lottery.model.ILotteryRequestApiModel
import app.data.GameEntity

/**
 * Implements GameStatisticsSource over the injected APIs, the settings store, the favorites store,
 * the network monitor and the visibility service.
 */
class GamesListRepositoryImpl(
    internal val sitecoreApi: SitecoreApi,
    private val lotteryDataApi: ILotteryApi,
    private val gameLimitedSeriesApi: DrawGamesApi,
    internal val igtApi: GamesIgtApi,
    internal val jackpotApi: JackpotApi,
    internal val gamesDataServiceApi: GamesDataServiceApi,
    internal val promotionsValApi: PromotionsValApi,
    private val settingsStore: DataStore,
    private val favoritesStore: FlowDataSource,
    private val networkMonitor: NetworkMonitor,
    private val gameVisibilityService: GameVisibilityService,
    private val drawGameConfig: StringResources
) : GameStatisticsSource {
    /**
     * Created here rather than injected, so every flow in this class runs its upstream on
     * DispatcherProviderImpl's io dispatcher.
     */
    private val dispatchers: DispatcherProvider = DispatcherProviderImpl()
    /**
     * Last active-games response; getActiveVALGames writes it on every emission and reads it only
     * when useCache is true.
     */
    private var lotteryResponse: ILotteryResponseApiModel? = null
    internal var middlewareScratchers: List<ScratcherGameMiddlewareApiModel>? = null
    /**
     * Cached Sitecore instant games; once set, even to an empty list, getInstantSitecoreGames
     * stops calling the API.
     */
    private var instantSitecoreGames: List<InstantGameSitecoreApiModel>? = null
    internal var instantGameList: List<InstantGameSitecoreApiModel>? = null
    /**
     * Cached Sitecore draw games, shared by observeSalesTotals and observeWinTotals through
     * getDrawSitecoreGames.
     */
    private var drawSitecoreGames: List<DrawGameSitecoreApiModel>? = null
    internal var scratcherSitecoreGames: List<ScratcherGameSitecoreApiModel>? = null
    internal var promotions: List<PromotionApiModel>? = null
    internal var printNPlaySitecoreGames: List<PrintNPlayGameSitecoreApiModel>? = null

    override fun observeSalesTotals(): Flow<GameListResponse> {
        // Draw games from sitecore, zipped with the active VAL games and their winning numbers
        val sitecoreFlow = getDrawSitecoreGames()
        // Passing false always requests fresh data with an empty value, ignoring lotteryResponse,
        // though the result still overwrites it.
        val dataServiceSalesFlow = getActiveVALGames(false)
        val igtWinningNumbersFlow = emitValWinningNumbers()
        // zip pairs the first emission of each flow. The pair is packed into a List<Any>, which is
        // why the casts below are needed.
        val salesAndWinningNumbersFlow = dataServiceSalesFlow.zip(igtWinningNumbersFlow) { sales, winningNumbers -> listOf(sales, winningNumbers) }
        return sitecoreFlow.zip(salesAndWinningNumbersFlow) { sitecoreGames, salesAndWinningNumbers ->
            val sales = salesAndWinningNumbers[0] as ILotteryResponseApiModel
            val winningNumbers = salesAndWinningNumbers[1] as WinningNumbersValResponseApiModel
            val finalGames = sitecoreGames.mapNotNull { game ->
                val gid = game.giid?.toIntOrNull()
                if (gid != null) {
                    val saleInfo = sales.games.firstOrNull { it.giid == gid }
                    // giid cannot be null here because toIntOrNull on it returned a value.
                    val giidString = game.giid!!
                    // The id branch passes no winning numbers and resolves the type through
                    // DrawGameType.LOOKUP from npiGameId and giid.
                    val drawGame = DrawGame(
                        saleInfo,
                        game,
                        emptyList(),
                        DrawGameType.LOOKUP.find(game.npiGameId, null, giidString),
                        drawGameConfig,
                        giidString
                    )
                    // A game is kept only if DrawGame reports it valid and the visibility service
                    // shows its type in the games lobby.
                    if (drawGame.isValid && gameVisibilityService.isVisible(drawGame.drawGameType, GameVisibilityService.Screen.GAMES_LOBBY)) drawGame else null
                } else {
                    // Brand names are compared lowercased on both sides, so "Pick 3" matches a
                    // sale named "pick 3". Games with neither giid nor brand name are dropped.
                    val portalName = game.igtBrandName?.lowercase()
                    if (portalName != null) {
                        val saleInfo = sales.games.firstOrNull { it.gameName.lowercase() == portalName }
                        // A null drawDetails list becomes an empty winning-number list below.
                        val gameWinningNumbers = winningNumbers.drawDetails?.filter { it.brandName?.lowercase() == portalName }
                        val drawGame = DrawGame(
                            saleInfo,
                            game,
                            gameWinningNumbers ?: emptyList(),
                            drawGameConfig
                        )
                        if (drawGame.isValid && gameVisibilityService.isVisible(drawGame.drawGameType, GameVisibilityService.Screen.GAMES_LOBBY)) drawGame else null
                    } else null
                }
            }
            GameListResponse(finalGames)
        }
            .flowOn(dispatchers.io())
            .catch { e ->
                Log.e("GamesListRepository", "Error loading draw games: ${e.message}")
                // This catch sits after flowOn, so it also sees errors from the IO-side work and
                // replaces the whole list with one error response.
                emit(GameListResponse(error = toGamesListError(e)))
            }
    }

    // Online games: instants, online raffles and VSports together (OnlineGamesFlow.kt).
    override fun observeRecentGames(): Flow<GameListResponse> = getOnlineGames()
        .flowOn(dispatchers.io())
        .catch { e -> emit(GameListResponse(error = toGamesListError(e))) }

    /**
     * @return Scratcher games.
     */
    override fun observePayoutTotals(): Flow<GameListResponse> {
        // A failure while loading promotions becomes an empty list, so scratchers still load
        // without promos.
        val promosFlow = flow { emitScratcherPromos(this) }
            .catch { emit(emptyList()) }
        val scratchers = getMiddlewareScratchers()
        // combine re-emits whenever either side emits; a null scratcher list becomes empty.
        val allDataFlow = combine(scratchers.map { scratcherList -> scratcherList.orEmpty() }, promosFlow) { scratcherList, promos -> scratcherList to promos }
        // Each Sitecore scratcher emission is zipped with the latest scratcher/promo pair and
        // handed to ScratcherGamesCombiner, invoked as a function.
        return flow { emitScratchersSitecoreGames(this) }
            .zip(allDataFlow) { scratchersSitecore, data -> ScratcherGamesCombiner()(scratchersSitecore, data) }
            .flowOn(dispatchers.io())
            .catch { e -> emit(GameListResponse(error = toGamesListError(e))) }
    }

    override fun observeGameStats(giid: Long): Flow<GameLimitedSeriesResult> {
        return flow {
            // giid.toInt() keeps only the low 32 bits, so a giid above Int.MAX_VALUE is sent as a
            // different number.
            val result = gameLimitedSeriesApi.fetchLimitedSeries(
                GetGameLimitedSeriesRequestApiModel(giid.toInt())
            )
            // The body counts only when the HTTP call succeeded and errorCode is 0. A null body or
            // any other code yields the GENERIC error result below.
            val response = result.body().takeIf {
                result.isSuccessful && it?.errorCode == 0
            }
            val responseValue = response?.let { GameLimitedSeriesResult(
                prizeFactors = response.prizeFactors,
                gameName = response.gameName,
                error = null
            ) } ?: GameLimitedSeriesResult(
                prizeFactors = emptyList(),
                gameName = "",
                error = GameLimitedSeriesError.GENERIC
            )
            emit(responseValue)
        }.flowOn(dispatchers.io()).catch { e ->
            val error = when (e) {
                is IOException -> {
                    // Same rule as toGamesListError, but mapped onto GameLimitedSeriesError: an
                    // IOException while connected is GENERIC, and while offline it is NETWORK.
                    if (this@GamesListRepositoryImpl.networkMonitor.isConnected()) {
                        GameLimitedSeriesError.GENERIC
                    } else GameLimitedSeriesError.NETWORK
                }

                else -> GameLimitedSeriesError.GENERIC
            }
            emit(GameLimitedSeriesResult(
                prizeFactors = emptyList(),
                gameName = "",
                error = error
            ))
        }
    }

    override fun observeDrawCounts(): Flow<GameListResponse> {
        return flow {
            // Only the first emission of the print-n-play list is used.
            val sitecoreGames = getPrintNPlaySitecoreGames().first()
            // Jackpot feeds are fetched one game after another, only for games with a non-blank
            // jackpotDataUrl. A failing feed becomes an empty map, so its game still appears, just
            // without jackpot values.
            val jackpotAmounts = sitecoreGames.mapNotNull { sitecoreGame ->
                if (sitecoreGame.jackpotDataUrl != null && sitecoreGame.jackpotDataUrl.isNotBlank()) {
                    sitecoreGame to this@GamesListRepositoryImpl
                        .getProgressiveJackpotData(sitecoreGame.jackpotDataUrl)
                        .catch { emit(emptyMap()) }
                        .first()

                } else null
            }.toMap().mapValues { (sitecoreGame, jackpotData) ->
                sitecoreGame.ticketPricesAsMap()?.mapValues { (_, jackpotKey) ->
                    jackpotData[jackpotKey]?.toBigDecimalOrNull()
                }?.takeIf { it.isNotEmpty() }?.let {
                    // Each ticketPricesAsMap entry keeps its key while its value is looked up in
                    // the feed and parsed as BigDecimal; entries that are missing or not numeric
                    // are dropped, and jackpotdate becomes the model's date.
                    JackpotModel(date = jackpotData["jackpotdate"], data = it.filterValues { value -> value != null }.mapValues { (_, value) -> value!! })
                }
            }

            // Sitecore models are keys of jackpotAmounts, so the lookup depends on their equality;
            // the result is sorted by displayName.
            val games = sitecoreGames.map { game ->
                val jackpotData = jackpotAmounts[game]

                // id is the hash of the name, or 0 when the name is null, so two names with the
                // same hash share an id.
                PrintNPlayGame(
                    name = game.name ?: "",
                    id = game.name?.hashCode()?.toLong() ?: 0L,
                    displayName = game.displayName?.let { ApiUtils.parseSitecoreFieldStringWithoutWhiteSpaceOrCapitals(it) } ?: "",
                    logoImage = game.headerImage?.let { ApiUtils.parseSitecoreImageFieldAsUrl(it) },
                    thumbnailImage = game.thumbnailImage?.let { ApiUtils.parseSitecoreImageFieldAsUrl(it) },
                    gameType = when (game.gameType) {
                        "xthemoney" -> GameType.X_THE_MONEY
                        "new" -> GameType.NEW_GAME
                        "bingo" -> GameType.BINGO
                        "blackjack" -> GameType.BLACKJACK
                        "crossword" -> GameType.CROSSWORD
                        "progressiveJackpot" -> GameType.PROGRESSIVE_JACKPOT
                        else -> GameType.OTHER
                    },
                    snipeType = game.snipeText?.let { snipeText ->
                        if (snipeText != "") snipeText
                        else null
                    },
                    maxPrize = if (jackpotData != null) {
                        // With jackpot data, the top prize is the largest jackpot value; it is
                        // null when no value is present.
                        jackpotData.data?.values?.toList()?.maxByOrNull { it }
                    } else {
                        // Without jackpot data, the Sitecore top prize field is parsed instead;
                        // ticketPrices likewise strips "$", turning "$2.00" into "2.00" before
                        // parsing.
                        game.topPrizeAmount?.let { ApiUtils.parseApiFieldAsNumber(it) }
                    },
                    maxPrizeChance = game.maxPrizeChance,
                    winChance = game.winChance,
                    backgroundColor = game.backgroundColor?.let { ApiUtils.parseSitecoreFieldAsColor(it) },
                    textColor = game.textColor?.let { ApiUtils.parseSitecoreFieldAsColor(it) },
                    overview = game.description,
                    howToPlayHtml = game.howToPlay,
                    snipeTextColor = game.snipeTextColor?.let { ApiUtils.parseSitecoreFieldAsColor(it) },
                    snipeBackgroundColor = game.snipeBackgroundColor?.let { ApiUtils.parseSitecoreFieldAsColor(it) },
                    ticketImage = game.ticketImage?.let { ApiUtils.parseSitecoreImageFieldAsUrl(it) },
                    prizeLabel = game.jackpotTitle,
                    ticketPrice = game.ticketPrice,
                    ticketPrices = if (jackpotData != null) jackpotData.data?.keys?.toList() ?: emptyList()
                        else listOfNotNull(ApiUtils.parseApiFieldAsNumber(game.ticketPrice?.replace("$", ""))),
                    jackpotValues = jackpotData?.data?.values?.toList(),
                    jackpotLastUpdatedTime = DateUtils.parseSlashDate(jackpotData?.date),
                    launchDate = DateUtils.parseIsoDate(game.launchDate),
                    xmlUrl = game.jackpotDataUrl
                )
            }.sortedBy { it.displayName }

            emit(GameListResponse(games))
        }.flowOn(dispatchers.io())
            .catch { e -> emit(GameListResponse(error = toGamesListError(e))) }
    }

    override fun observeGameNames(): Flow<List<Pair<Long, String>>> {
        val flow = this.favoritesStore.asFlow()
        // Each favorite becomes a (gameID, giid) pair. A failure in the store yields an empty list.
        return flow.map { favorites -> favorites.map { favorite -> favorite.gameID to favorite.gameGIID } }
            .flowOn(dispatchers.io()).catch { emit(emptyList()) }
    }

    override fun observeTopGames(): Flow<GameListResponse> {
        // VSports games from Sitecore are paired with the cached active-games response (useCache
        // true), and buildVsportGameList builds the result.
        return emitVsportSitecoreGames()
            .zip(getActiveVALGames(true)) { vSportsGames, tabGames ->
                buildVsportGameList(vSportsGames, tabGames)
            }.flowOn(dispatchers.io())
            .catch { e -> emit(GameListResponse(error = toGamesListError(e))) }
    }

    override fun observeWinTotals(): Flow<GameListResponse> {
        return flow {
            // A Sitecore failure here becomes an empty list, so this flow emits an empty success
            // response rather than an error.
            val sitecoreGames = try {
                getDrawSitecoreGames().first()
            } catch (e: Exception) {
                emptyList()
            }
            emit(GameListResponse(sitecoreGames.mapNotNull {
                // Built with no sale info and no winning numbers, then filtered by the same
                // validity and lobby visibility check as observeSalesTotals.
                val data = DrawGame(
                    null,
                    it,
                    emptyList(),
                    drawGameConfig
                )
                if (data.isValid && gameVisibilityService.isVisible(data.drawGameType, GameVisibilityService.Screen.GAMES_LOBBY)) data else null
            }))
        }.flowOn(dispatchers.io()).catch { e ->
            emit(GameListResponse(error = toGamesListError(e)))
        }
    }

    override fun observeGamesByType(type: GameType?): Flow<GameListResponse> {
        // Instant games reuse the cached active-games response; a null type means no type filter.
        return getInstantGames(true, type)
            .flowOn(dispatchers.io())
            .catch { e ->
                emit(GameListResponse(error = toGamesListError(e)))
            }
    }

    /**
     * Shared error mapping for the game-list flows, e.g. a socket timeout while connected gives
     * GENERIC, the same timeout while offline gives NETWORK.
     */
    private fun toGamesListError(e: Throwable): GamesListError {
        return when (e) {
            is IOException -> {
                if (networkMonitor.isConnected()) {
                    GamesListError.GENERIC
                } else GamesListError.NETWORK
            }

            else -> GamesListError.GENERIC
        }
    }

    /**
     * Will fetch all instant games, based on the ILottery response and Sitecore games data, then
     * filter based on [gameType] (if not null).
     *
     * Query Sitecore games list
     * ILottery and Sitecore games list will be combined on Android side
     */
    fun getInstantGames(
        useCache: Boolean,
        gameType: GameType?,
    ): Flow<GameListResponse> {
        // combine recomputes the list whenever either source emits; both sources shown here emit
        // once, so one response results.
        return combine(
            getInstantSitecoreGames(),
            getActiveVALGames(useCache),
        ) { sitecoreGames, response ->
            val list = mutableListOf<InstantGame>()

            // Iterating over the iLottery games means only games active in that response appear,
            // in its order, and only if Sitecore has a matching record.
            response.games.forEach { lotteryGameData ->
                val sitecoreGame = sitecoreGames.find { game ->
                    try {
                        (game.gameId ?: return@find false).toInt() == lotteryGameData.gameId
                    } catch (ignore: Exception) {
                        false
                    }
                }
                if (sitecoreGame?.gameId != null) {
                    val instantGame = InstantGame(lotteryGameData, sitecoreGame)
                    // Drops games with id -1 and DRAWING games, and when gameType is given keeps
                    // only that type.
                    if (instantGame.id != -1L && instantGame.gameType != GameType.DRAWING && (gameType == null || gameType == instantGame.gameType)) {
                        list.add(instantGame)
                    }
                }
            }

            GameListResponse(list)
        }
    }

    fun getDrawGames(
        useCache: Boolean,
        winningNumbers: Flow<WinningNumbersValResponseApiModel>,
    ): Flow<List<Any>> {
        // Emits the active-games response and the winning numbers as a two-element List<Any>,
        // response first, so callers must cast by position.
        return combine(
            getActiveVALGames(useCache),
            winningNumbers,
        ) { response, numbers ->
            listOf(response, numbers)
        }
    }

    /**
     * Without [useCache] the games are requested with an empty value; otherwise the stored
     * response is reused, or requested with the player id from the settings.
     */
    private fun getActiveVALGames(useCache: Boolean): Flow<ILotteryResponseApiModel> = flow {
        val response = if (!useCache) {
            // Fresh requests always send an empty value, never the player id.
            val result = lotteryDataApi.getActiveILotteryGames(ILotteryRequestApiModel(""))
            // A failed call or null body throws IOException, which the callers' catch turns into
            // an error response through toGamesListError.
            result.takeIf { it.isSuccessful }?.body()
                ?: throw IOException("Failed to get active iLottery games: ${result.code()}")
        } else {
            // The cached response is reused regardless of player; a missing player id falls back
            // to an empty string.
            lotteryResponse ?: run {
                val language = settingsStore.getPlayerId() ?: ""
                val result = lotteryDataApi.getActiveILotteryGames(ILotteryRequestApiModel(language))
                result.takeIf { it.isSuccessful }?.body()
                    ?: throw IOException("Failed to get active iLottery games: ${result.code()}")
            }
        }

        // Stored after both fresh and cached paths, so a later cached call may reuse a response
        // that was fetched with the empty value.
        lotteryResponse = response
        emit(response)
    }

    private fun getInstantSitecoreGames(): Flow<List<InstantGameSitecoreApiModel>> = flow {
        // A null API result is cached as an empty list, so Sitecore is not asked again during this
        // object's lifetime.
        val result = instantSitecoreGames ?: sitecoreApi.getInstantGamesList().orEmpty()
        this@GamesListRepositoryImpl.instantSitecoreGames = result
        emit(result)
    }

    private fun getDrawSitecoreGames(): Flow<List<DrawGameSitecoreApiModel>> = flow {
        // Same caching as the instant list: the first result, even empty, is reused on later
        // calls.
        val result = drawSitecoreGames ?: sitecoreApi.getDrawGamesList().orEmpty()
        drawSitecoreGames = result

        emit(result)
    }

    /**
     * Maps favorites to (gameID, giid) pairs like observeGameNames, but takes its source as a
     * parameter and does not switch dispatcher.
     */
    fun getFavoriteGameIds(source: Flow<List<GameEntity>>): Flow<List<Pair<Long, String>>> {
        return source
            .map { favorites -> favorites.map { it.gameID to it.gameGIID } }
            .catch { emit(listOf()) }
    }
}
