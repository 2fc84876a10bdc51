/*
 * Builds the dashboard's data as cold flows: featured and recent games, a header title and
 * subtitle, draw results with jackpots, and promotions with rewards. Each public method fetches
 * from one or more remote APIs and maps the responses into dashboard items. It runs that work on
 * the IO dispatcher and turns failures into empty results, reporting an IOException as a network
 * error only when the device is offline. The instance holds three caches (header, dashboard
 * content response, promotion list) that later collections reuse instead of refetching. The
 * winning-numbers path zips the draw games already known locally with the remote results, and
 * buildWinningNumbersResult merges them per game type using the private helpers further down.
 */
package com.va.lottery.feature.dashboard

import android.graphics.Color
import app.lottery.api.DashboardApi
import app.lottery.api.ILotteryApi
import app.lottery.api.WinningNumbersApi
import com.va.lottery.R
import com.va.lottery.data.api.promos.PromotionsValApi
import com.va.lottery.data.api.promos.model.PromotionApiModel
import com.va.lottery.data.api.sitecore.ApiUtils
import com.va.lottery.data.api.sitecore.SitecoreApi
import com.va.lottery.data.api.sitecore.model.TabHeaderSitecoreApiModel
import com.va.lottery.data.domain.dashboard.DashboardError
import com.va.lottery.data.domain.dashboard.DashboardRewardItem
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.data.domain.game.DrawInfo
import com.va.lottery.data.domain.game.DrawType
import com.va.lottery.data.domain.game.GameVisibilityService
import com.va.lottery.model.DashboardContentItemApiModel
import com.va.lottery.model.DashboardHybridPromoApiModel
import com.va.lottery.model.DashboardRewardPromoApiModel
import com.va.lottery.model.DashboardStandardPromoApiModel
import com.va.lottery.model.DashboardThirdPartyPromoApiModel
import com.va.lottery.model.ILotteryRequestApiModel
import com.va.lottery.model.WinningNumbersRequestApiModel
import com.va.lottery.model.WinningNumbersResponseApiModel
import app.helpers.CurrencyFormatter
import app.dashboard2.DashboardGamesResult
import app.dashboard2.DashboardPromosAndRewardsResult
import app.dashboard2.DashboardRepository
import dashboard.DrawTypes
import app.dashboard2.HeaderModel
import app.dashboard2.WinningNumbersResult
import datetime.DateUtils
import dispatchers.DispatcherProviderImpl
import dispatchers.DispatcherProvider
import colors.ColorResources
import app.ui.lambdas.GameStatisticsSource
import app.dashboard.DashboardGameItem
import app.dashboard.DashboardPromoItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.zip
import app.util.random.DataStore
import app.util.random.NetworkMonitor
import resources.StringResources
import retrofit2.Response
import java.io.IOException
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * Every public method returns a new cold flow, so nothing is fetched until the flow is collected,
 * and each collection repeats its fetches unless one of the caches below already holds a value.
 */
class DashboardRepositoryImpl(
    private val sitecoreApi: SitecoreApi,
    private val iLotteryApi: ILotteryApi,
    private val contentApi: DashboardApi,
    private val valPromotionsApi: PromotionsValApi,
    private val networkChecker: NetworkMonitor,
    private val gameVisibilityService: GameVisibilityService,
    private val userSession: DataStore,
    private val resourceProvider: StringResources,
    private val gameFormatter: ColorResources,
    private val winningNumbersApi: WinningNumbersApi,
    private val drawGamesRepository: GameStatisticsSource
) : DashboardRepository {

    /**
     * Built here rather than passed in; every flow in this class moves its upstream work onto this
     * provider's IO dispatcher.
     */
    private val dispatcher: DispatcherProvider = DispatcherProviderImpl()

    /**
     * Set by the first header fetch; a null response is stored as null, so the next collection of
     * observeGamesByType fetches again.
     */
    private var cachedHeader: TabHeaderSitecoreApiModel? = null
    /**
     * Holds only a successful dashboard content response; failed responses are never stored.
     */
    private var cachedCurrentResults: Response<List<DashboardContentItemApiModel>>? = null
    /**
     * Filled only when getPromos returns a non-null list; a null result or an exception leaves it
     * null, so the next collection retries.
     */
    private var cachedValPromos: List<PromotionApiModel>? = null

    /**
     * Emits exactly one DashboardGamesResult per collection: the featured and recent lists on
     * success, two empty lists with no error on an unsuccessful HTTP response, or empty lists with
     * an error when the call throws.
     */
    override fun observeRecentGames(): Flow<DashboardGamesResult> = flow {
        // Logged-out users send an empty account number, as does a logged-in user whose account
        // number is null.
        val request = ILotteryRequestApiModel(
            if (userSession.isLoggedIn()) {
                userSession.getAccountNumber().orEmpty()
            } else ""
        )
        val result = iLotteryApi.getActiveILotteryGames(request)

        if (result.isSuccessful) {
            val body = result.body()
            val games = body?.games.orEmpty()

            // Keeps games whose featured value is above zero, treating a missing value as 0, then
            // orders them by ascending priority; compareValues sorts null priorities first.
            val sortedFeatured = games
                .filter { (it.featured?:0) > 0 }
                .sortedWith { a, b ->
                    compareValues(a.priority, b.priority)
                }

            val featuredItems = sortedFeatured.map { DashboardGameItem(it , resourceProvider, gameFormatter) }

            // Recent games are those with recentGame above zero, ordered by ascending
            // recentGameCount, so a game counted 1 comes before one counted 5.
            val sortedRecent = games
                .filter { it.recentGame > 0 }
                .sortedWith { a, b ->
                    compareValues(a.recentGameCount, b.recentGameCount)
                }

            val recentItems = sortedRecent.map { DashboardGameItem(it , resourceProvider, gameFormatter) }

            emit(DashboardGamesResult(featuredItems, recentItems, null))
        } else {
            // An HTTP error status is not treated as a failure: it yields empty lists and a null
            // error, unlike the thrown-exception path below.
            emit(DashboardGamesResult(emptyList(), emptyList(), null))
        }
    }.flowOn(dispatcher.io()).catch { e ->
        logMessage(e.toString())
        // This catch sits after flowOn, so it runs in the collector's context. An IOException
        // while offline becomes NETWORK; an IOException while connected, and every other
        // exception, becomes GENERIC.
        val error = if (e is IOException) {
            if (networkChecker.isConnected()) DashboardError.GENERIC else DashboardError.NETWORK
        } else DashboardError.GENERIC
        emit(DashboardGamesResult(emptyList(), emptyList(), error))
    }

    /**
     * Emits one HeaderModel from the cached or freshly fetched header; title and subtitle are null
     * when the header is null, and if the fetch throws, the error is logged and the flow completes
     * without emitting.
     */
    override fun observeGamesByType(): Flow<HeaderModel> = flow {
        // The run block both fetches and stores the header, so later collections on this instance
        // skip the network call.
        val header = cachedHeader ?: run {
            val response = sitecoreApi.getDashboardHeader()
            cachedHeader = response
            response
        }

        emit(
            HeaderModel(
                header?.title,
                header?.subtitle
            )
        )
    }
    .flowOn(dispatcher.io())
    .catch { e -> logMessage(e.toString()) }

    /**
     * Combines two single-value flows: the draw games from the statistics source and the remote
     * winning-numbers response. Each inner flow catches its own errors and emits a fallback (an
     * empty list or null), so zip still receives one value from each. A failure then degrades to
     * an empty WinningNumbersResult instead of ending the flow with an error.
     */
    override fun observeWinTotals(): Flow<WinningNumbersResult> {
        val drawGamesFlow = flow {
            // Takes only the first emission of the source and keeps its DrawGame entries, dropping
            // any other game kinds.
            val games = drawGamesRepository.observeWinTotals().first().games
                .filterIsInstance<DrawGame>()
            emit(games)
        }.catch { e ->
            logMessage("Failed to fetch draw games: ${e.message}")
            emit(emptyList())
        }
        
        val winningNumbersFlow = flow<WinningNumbersResponseApiModel?> {
            val response = winningNumbersApi.fetchWinningNumbers(
                WinningNumbersRequestApiModel(
                    "",
                    ""
                )
            )
            
            // A body is emitted only when the response is both successful and non-null; anything
            // else becomes null, which buildWinningNumbersResult treats as no data.
            val body = response.body()
            if (body != null && response.isSuccessful) {
                emit(body)
            } else {
                logMessage("WinningNumbers API failed with code: ${response.code()}")
                emit(null)
            }
        }.catch { e ->
            logMessage("Exception fetching winning numbers: ${e.message}")
            emit(null)
        }
        
        // zip pairs the first element of each flow; since each inner flow emits exactly one value,
        // exactly one result is produced.
        return drawGamesFlow.zip(winningNumbersFlow) { games, winningNumbers ->
            buildWinningNumbersResult(games, winningNumbers)
        }
        .flowOn(dispatcher.io())
        .catch { e ->
            logMessage("Error in zip operation: ${e.message}")
            // Final fallback for anything thrown while building the result or zipping.
            emit(WinningNumbersResult(emptyList(), emptyMap()))
        }
    }
    
    /**
     * Turns each current result into a DrawGame with its display jackpot and its list of past
     * draws, and collects the parsed jackpot dates per game type. Results for unknown game types,
     * or for games hidden on the dashboard screen, are skipped.
     */
    private fun buildWinningNumbersResult(
        games: List<DrawGame>,
        winningNumbers: WinningNumbersResponseApiModel?
    ): WinningNumbersResult {
        // Both inputs are required: with no known draw games, even a non-empty remote response
        // produces an empty result.
        if (games.isEmpty() || winningNumbers == null) {
            return WinningNumbersResult(emptyList(), emptyMap())
        }
        
        // If two games share a drawGameType, the later one in the list is the one kept.
        val drawGameMap = games.associateBy { it.drawGameType }
        
        // Filled while mapping below; only games whose jackpot date parsed get an entry.
        val jackpotDatesMap = mutableMapOf<DrawGameType, Date>()
        
        // Past results are grouped with the same type mapping used for current results, so each
        // current result can look up its history by type.
        val pastResultsByGame = winningNumbers.pastResults
            .groupBy { result ->
                DrawGameType.fromIdAndName(result.gameId, result.gameName.value)
            }
        
        return WinningNumbersResult(
            winningNumbers.currentResults.mapNotNull { result ->
                val gameType = DrawGameType.fromIdAndName(result.gameId, result.gameName.value)
                if (gameType == DrawGameType.UNKNOWN || 
                    !gameVisibilityService.isVisible(gameType, GameVisibilityService.Screen.DASHBOARD)) {
                    return@mapNotNull null
                }
                // Null when the game is not among the known draw games; the game is then built
                // from the current result alone at the end.
                val baseGame = drawGameMap[gameType]
                
                // Passed to DrawInfo.formatMultiplierLabel for every draw of this game, together
                // with that draw's own multiplier value.
                val actualMultiplier = baseGame?.multiplierLabel
                
                val pastResults = pastResultsByGame[gameType] ?: emptyList()
                
                // Cash Pop with no history still gets one placeholder per Cash Pop draw type,
                // dated today; with a null number, each placeholder is marked unfinished.
                val drawResults = if (gameType == DrawGameType.CASH_POP && pastResults.isEmpty()) {
                    val today = Date()
                    val dateString = DateUtils.formatSlashDate(today)
                    
                    DrawTypes.cashPopDrawTypes.map { drawType ->
                        createDrawInfo(drawType, null, today, dateString)
                    }
                } else {
                    // Each past result expands into several DrawInfo entries for Cash Pop and Pick
                    // games, or into exactly one entry for any other game.
                    pastResults.flatMap { pastResult ->
                        if (gameType == DrawGameType.CASH_POP) {
                            // A missing draw date becomes an empty string, which still serves as
                            // the id prefix of each Cash Pop entry built from this result.
                            val drawDate = pastResult.drawDate ?: ""
                            val date = DateUtils.parseSlashDate(drawDate)
                                
                            // For Cash Pop, map positions to our draw types
                            val drawTypeFields = listOf(
                                Pair(pastResult.n1, pastResult.n1Label),
                                Pair(pastResult.n2, pastResult.n2Label),
                                Pair(pastResult.n3, pastResult.n3Label),
                                Pair(pastResult.n4, pastResult.n4Label),
                                Pair(pastResult.n5, pastResult.n5Label)
                            )
                            
                            // Process Cash Pop's 5 draws
                            val drawInfoMap = mutableMapOf<DrawType, String?>()
                            
                            // A recognized label wins over position. An empty or unrecognized
                            // label falls back to the draw type at the same index, and a slot with
                            // no type at that index becomes UNSPECIFIED and is dropped.
                            drawTypeFields.forEachIndexed { index, (number, label) ->
                                // First try to get from label if it contains one of our known types
                                val drawType = if (!label.isNullOrEmpty()) {
                                    // Strips one trailing colon and the surrounding spaces, so a
                                    // label written as "X:" is looked up as "X".
                                    val normalizedLabel = label.removeSuffix(":").trim()
                                    DrawType.fromLabel(normalizedLabel) 
                                        ?: DrawTypes.cashPopDrawTypes.getOrNull(index) 
                                        ?: DrawType.UNSPECIFIED
                                } else {
                                    // Otherwise use position-based mapping
                                    if (index < DrawTypes.cashPopDrawTypes.size) {
                                        DrawTypes.cashPopDrawTypes[index]
                                    } else DrawType.UNSPECIFIED
                                }
                                if (drawType != DrawType.UNSPECIFIED) {
                                    // An empty number string is stored as null, which
                                    // createDrawInfo turns into an unfinished entry; when two
                                    // slots map to the same type, the later slot overwrites the
                                    // earlier one.
                                    drawInfoMap[drawType] = number?.takeIf { it.isNotEmpty() }
                                }
                            }
                            
                            // The output always has one entry per Cash Pop draw type, in that
                            // list's order, whether or not a number was found for it.
                            DrawTypes.cashPopDrawTypes.map { drawType ->
                                createDrawInfo(drawType, drawInfoMap[drawType], date, drawDate)
                            }
                        } else if (gameType == DrawGameType.PICK3 || 
                                   gameType == DrawGameType.PICK4 || 
                                   gameType == DrawGameType.PICK5) {
                            val drawDate = pastResult.drawDate ?: ""
                        
                            // Day and night draws are read separately, and each result in either
                            // list becomes its own DrawInfo tagged DAY or NIGHT; a null list
                            // contributes nothing.
                            val draws = listOf(
                                Pair(pastResult.dayDraw, DrawType.DAY),
                                Pair(pastResult.nightDraw, DrawType.NIGHT)
                            )
                            
                            draws.flatMap { (dayNightResults, drawType) ->
                                dayNightResults?.map { dayNightResult ->
                                        val allNumbers = DrawTypes.numbersOf(
                                            dayNightResult.n1,
                                            dayNightResult.n2,
                                            dayNightResult.n3,
                                            dayNightResult.n4,
                                            dayNightResult.n5,
                                            dayNightResult.n6,
                                            dayNightResult.n7
                                        )
                                        
                                        // Splits the numbers at the game's winning count: with a
                                        // count of 3 and five values, the first three are primary
                                        // and the last two form the bonus list.
                                        val winningNums = allNumbers.take(gameType.winningNumberCount)
                                        val lottoPlusNums = allNumbers.drop(gameType.winningNumberCount)
                                        
                                        // All day and night draws of one past result share this
                                        // date and use the draw date string as their id.
                                        val date = DateUtils.parseSlashDate(drawDate)
                                        
                                        DrawInfo(
                                            id = drawDate,
                                            primaryNumbers = winningNums,
                                            bonusNumber = lottoPlusNums,
                                            formattedMultiplierLabel = DrawInfo.formatMultiplierLabel(
                                                dayNightResult.mult,
                                                actualMultiplier
                                            ),
                                            drawDate = date,
                                            closeTime = date,
                                            isFinished = true,
                                            drawType = drawType,
                                            drawGameType = gameType
                                        )
                                } ?: emptyList()
                            }
                        } else {
                            // Other games use the same split of up to seven numbers but produce
                            // exactly one entry, with no draw type.
                            val allNumbers = DrawTypes.numbersOf(
                                pastResult.n1,
                                pastResult.n2,
                                pastResult.n3,
                                pastResult.n4,
                                pastResult.n5,
                                pastResult.n6,
                                pastResult.n7
                            )
                            
                            val winningNums = allNumbers.take(gameType.winningNumberCount)
                            val lottoPlusNums = allNumbers.drop(gameType.winningNumberCount)
                            
                            val displayDate = DateUtils.parseSlashDate(pastResult.drawDate)
                            
                            listOf(DrawInfo(
                                id = pastResult.drawDate ?: "",
                                primaryNumbers = winningNums,
                                bonusNumber = lottoPlusNums,
                                formattedMultiplierLabel = DrawInfo.formatMultiplierLabel(
                                    pastResult.mult,
                                    actualMultiplier
                                ),
                                drawDate = displayDate,
                                closeTime = displayDate,
                                isFinished = true,
                                drawType = DrawType.UNSPECIFIED,
                                drawGameType = gameType
                            ))
                        }
                    }
                }
             
                // An empty jackpot date leaves this game out of the dates map.
                val jackpotDate = if (result.jackpotDate.isEmpty()) {
                    null
                } else {
                    // Drops the leading word before parsing the rest as a date
                    val datePart = result.jackpotDate
                        .split(" ")
                        .drop(1)
                        .joinToString(" ")
                    
                    // Parses only what follows the first space; a value with no space leaves an
                    // empty string to parse.
                    val parsed = DateUtils.parseSlashDate(datePart)
                    
                    if (parsed == null) {
                        logMessage("Failed to parse jackpot date: '${result.jackpotDate}'")
                    }
                    parsed
                }
                
                // A later current result of the same game type overwrites an earlier date.
                jackpotDate?.let { jackpotDatesMap[gameType] = it }
                
                // Values spelled out in millions or billions, matched case-insensitively, are
                // shown exactly as received.
                val jackpotAmount = if (result.jackpotValue.contains("Million", ignoreCase = true) ||
                    result.jackpotValue.contains("Billion", ignoreCase = true)) {
                    result.jackpotValue
                } else {
                    // Otherwise the dollar sign and commas are removed, so "$1,250,000" becomes
                    // "1250000" before it is parsed.
                    val cleanedValue = result.jackpotValue
                        .replace("$", "")
                        .replace(",", "")
                        .trim()
                    
                    val numericValue = cleanedValue.toBigDecimalOrNull()

                    if (numericValue != null) {
                        // Multi-state jackpots use the compact currency format and every other
                        // game the whole-number format; if the formatter returns null, the raw
                        // value is shown.
                        when (gameType) {
                            DrawGameType.MEGA_MILLIONS,
                            DrawGameType.POWERBALL,
                            DrawGameType.MULTI_STATE -> CurrencyFormatter.formatCompact(
                                numericValue,
                                resourceProvider,
                                true
                            )
                            else -> CurrencyFormatter.formatWhole(numericValue, true)
                        } ?: result.jackpotValue
                    } else {
                        // Text that is still not a number after cleaning is shown unchanged.
                        result.jackpotValue
                    }
                }
                // A known game keeps its own fields and only takes the new jackpot (shown as its alt prize)
                // and draws.
                // Otherwise the game is built from the current result alone.
                baseGame?.copy(
                    altPrize = jackpotAmount,
                    draws = drawResults
                ) ?: DrawGame(
                    id = result.gameId.takeIf { it > 0 }?.toLong() ?: gameType.id.toLong(),
                    name = result.gameName.value,
                    prizeLabel = if (gameType == DrawGameType.MEGA_MILLIONS || 
                             gameType == DrawGameType.POWERBALL || 
                             gameType == DrawGameType.MULTI_STATE) {
                        // Multi-state games get the multi-draw label; every other game gets the
                        // single-draw label.
                        resourceProvider.getString(R.string.draw_type_multi)
                    } else {
                        resourceProvider.getString(R.string.dashboard_winning_numbers_single_draw)
                    },
                    altPrize = jackpotAmount,
                    draws = drawResults,
                    drawGameType = gameType
                )
            },
            jackpotDatesMap
        )
    }

    /**
     * Emits one DashboardPromosAndRewardsResult per collection, built from the dashboard content
     * items and filtered against the VAL promotion list.
     */
    override fun observePayoutTotals(): Flow<DashboardPromosAndRewardsResult> = flow {
        // A failed promotion fetch is handled here and does not fail the flow. It leaves valPromos
        // null, which drops every standard promo and every third-party promo without a link.
        val valPromos = cachedValPromos
            ?: try {
                val fetched = valPromotionsApi.getPromos()
                if (fetched != null) cachedValPromos = fetched
                fetched
            } catch (e: Exception) {
                logMessage("Failed to fetch VAL promos: ${e.message}")
                null
            }

        // The first successful response is reused by later calls on this instance without
        // refetching. An unsuccessful response or an exception from fetch() prevents caching.
        val currentResults = cachedCurrentResults ?: contentApi.fetchDashboards().also {
            if (it.isSuccessful) cachedCurrentResults = it
        }

        // An unsuccessful content response yields an empty list with no error; only a thrown
        // exception produces an error below.
        if (currentResults.isSuccessful) {

            val body = currentResults.body()
            // A null body gives an empty list; items that map to null are dropped, and the kept
            // items stay in the order they arrived.
            val items = body?.mapNotNull { option ->
                when (option) {
                    is DashboardContentItemApiModel.DashboardThirdPartyPromoApiModelWrapper -> {
                        val promoId = option.value.promoId
                        // Promos without a third-party link must exist in the VAL promos
                        val hasBlankUrl = option.value.`3rdPartyPromotionUrl`.isBlank()
                        // With a link present, the promo is kept whether or not it appears in
                        // valPromos.
                        val hasValidPromoId = if (hasBlankUrl) {
                            valPromos?.any { it.id == promoId } == true
                        } else {
                            true
                        }
                        if (hasValidPromoId) {
                            option.value.asDashboardItem()
                        } else {
                            null
                        }
                    }

                    is DashboardContentItemApiModel.DashboardHybridPromoApiModelWrapper -> {
                        logMessage(
                        "Adding promotion hybrid with id ${option.value.promoId}"
                    )
                        // Hybrid promos are always kept, with no check against valPromos.
                        option.value.asDashboardItem()
                    }
                    is DashboardContentItemApiModel.DashboardStandardPromoApiModelWrapper -> {
                        val promoId = option.value.promoId
                        // Standard promos are kept only when their promoId matches an id in the
                        // VAL list; a null list keeps none.
                        if (valPromos?.any { it.id == promoId } == true) {
                            option.value.asDashboardItem()
                        } else {
                            logMessage("Filtering out promo with id $promoId as it doesn't exist in /CachedPromos")

                            null
                        }
                    }

                    is DashboardContentItemApiModel.DashboardRewardPromoApiModelWrapper -> {
                        // Rewards are kept without any check and map to DashboardRewardItem rather
                        // than DashboardPromoItem.
                        option.value.asDashboardItem()
                    }

                    else -> {
                        // Any other content item type is dropped.
                        logMessage("Ignoring non-promo/reward item of type $option")
                        null
                    }
                }
            } ?: emptyList()

            emit(DashboardPromosAndRewardsResult(items, null))
        } else {
            emit(DashboardPromosAndRewardsResult(emptyList(), null))
        }
    }.flowOn(dispatcher.io()).catch { e ->
        logMessage(e.toString())
        // Same error mapping as observeRecentGames: NETWORK only for an IOException while offline,
        // GENERIC otherwise.
        val error = if (e is IOException) {
            if (networkChecker.isConnected()) DashboardError.GENERIC else DashboardError.NETWORK
        } else DashboardError.GENERIC
        emit(DashboardPromosAndRewardsResult(emptyList(), error))
    }

    // Builds a Cash Pop draw entry; a missing number yields an empty entry marked invalid.
    private fun createDrawInfo(drawType: DrawType, number: String?, date: Date?, drawDate: String): DrawInfo =
        DrawInfo(
            id = "${drawDate}_${drawType.key}",
            primaryNumbers = if (number != null) listOf(number) else emptyList(),
            bonusNumber = emptyList(),
            formattedMultiplierLabel = null,
            drawDate = date,
            closeTime = date,
            isFinished = number != null,
            drawType = drawType,
            drawGameType = DrawGameType.CASH_POP
        )

    // Log hook; messages are formatted but not written anywhere.
    @Suppress("UNUSED_PARAMETER")
    private fun logMessage(message: String) = Unit
}

/**
 * Maps a third-party promo, passing null as the final argument where the standard mapper passes
 * nextDrawing.
 */
private fun DashboardThirdPartyPromoApiModel.asDashboardItem(): DashboardPromoItem =
    DashboardPromoItem(
        itemID,
        promoId,
        itemName,
        ApiUtils.parseSitecoreImageFieldAsUrl(thumbImage),
        headerText,
        subheaderText,
        backgroundColor,
        textColor,
        buttonText,
        buttonColor,
        heroImage,
        description,
        descriptionTitle,
        promoRulesUrl,
        startDate,
        endDate,
        null
    )

/**
 * Unlike the other promo mappers, hybrid items also pass true and maxEntriesPerDay.
 */
private fun DashboardHybridPromoApiModel.asDashboardItem(): DashboardPromoItem =
    DashboardPromoItem(
        itemID,
        promoId,
        itemName,
        ApiUtils.parseSitecoreImageFieldAsUrl(thumbImage),
        headerText,
        subheaderText,
        backgroundColor,
        textColor,
        buttonText,
        buttonColor,
        heroImage,
        description,
        descriptionTitle,
        promoRulesUrl,
        startDate,
        endDate,
        nextDrawing,
        true,
        maxEntriesPerDay
    )

/**
 * Same fields as the third-party mapper, with nextDrawing as the last argument.
 */
private fun DashboardStandardPromoApiModel.asDashboardItem(): DashboardPromoItem =
    DashboardPromoItem(
        itemID,
        promoId,
        itemName,
        ApiUtils.parseSitecoreImageFieldAsUrl(thumbImage),
        headerText,
        subheaderText,
        backgroundColor,
        textColor,
        buttonText,
        buttonColor,
        heroImage,
        description,
        descriptionTitle,
        promoRulesUrl,
        startDate,
        endDate,
        nextDrawing
    )

/**
 * Builds a reward item whose next drawing date is reformatted for display and whose three colors
 * are parsed into Android color ints, with defaults.
 */
private fun DashboardRewardPromoApiModel.asDashboardItem(): DashboardRewardItem {
    // Shadows the property so the reformatted text can replace it; if either parse step returns
    // null, the original string is kept.
    var nextDrawing = nextDrawing
    val drawingDate = DateUtils.parseIsoFlexible(nextDrawing)
    if (drawingDate != null) {
        val localDate = DateUtils.toLocalDate(drawingDate)
        if (localDate != null) {
            // The pattern gives the abbreviated English month, the day without a leading zero and
            // the four-digit year.
            nextDrawing = localDate.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US))
        }
    }
    // Null or empty colors fall back to a black background, white text and a white button; a
    // non-empty string is passed to Color.parseColor, which throws IllegalArgumentException for
    // text it cannot read.
    return DashboardRewardItem(
        itemID,
        itemName,
        ApiUtils.parseSitecoreImageFieldAsUrl(thumbImage),
        headerText,
        subheaderText,
        backgroundColor,
        textColor,
        buttonText,
        buttonColor,
        ApiUtils.parseSitecoreImageFieldAsUrl(heroImage),
        description,
        descriptionTitle,
        promoId,
        pointsToRedeem,
        nextDrawing,
        backgroundColor?.takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) } ?: Color.BLACK,
        textColor?.takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) } ?: Color.WHITE,
        buttonColor?.takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) } ?: Color.WHITE
    )
}
