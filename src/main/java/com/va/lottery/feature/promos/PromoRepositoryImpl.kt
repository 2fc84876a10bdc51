/*
 * Builds promotion screens from two backends: a promotions API that supplies live promotion
 * records and per-promo history, and a Sitecore content API that supplies the tab header, the
 * promo list, prize months and prize drawings. Each public method returns a cold Flow that does
 * its network calls on the io dispatcher, emits one result, and turns thrown failures into a
 * result that carries an error instead of throwing. Responses are kept in instance fields and maps
 * for the life of the repository and are written from inside the flow bodies. Only the promotions
 * API response is ever replaced, and that happens once its earliest draw date has passed and the
 * refresh window has run out.
 */
package com.va.lottery.feature.promos

import com.va.lottery.data.api.promos.PromotionsValApi
import com.va.lottery.data.api.promos.model.PromoHistoryRequestApiModel
import com.va.lottery.data.api.promos.model.PromosValResponseApiModel
import com.va.lottery.data.api.sitecore.ApiUtils
import com.va.lottery.data.api.sitecore.SitecoreApi
import com.va.lottery.data.api.sitecore.model.PromotionMonthSitecoreApiModel
import com.va.lottery.data.api.sitecore.model.PromotionPrizeDrawingSitecoreApiModel
import com.va.lottery.data.api.sitecore.model.PromotionSitecoreApiModel
import com.va.lottery.data.api.sitecore.model.TabHeaderSitecoreApiModel
import com.va.lottery.data.domain.promos.Promotion
import app.util.random.DataStore
import app.util.random.NetworkMonitor
import datetime.Clock
import datetime.DateUtils
import dispatchers.DispatcherProvider
import dispatchers.DispatcherProviderImpl
import java.io.IOException
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.zip
import app.ui.PromoHistoryResult
import app.ui.PromoPrizesListResult
import app.ui.PromosRepository
import app.ui.SortComparator
import retrofit2.HttpException

/**
 * Implements PromosRepository. session supplies the player id and session token for history
 * requests. clock drives the date checks on third-party promos and prize months. connectivity
 * decides between a network error and a generic error when an IOException occurs.
 */
class PromoRepositoryImpl(
    private val valApi: PromotionsValApi,
    private val sitecoreApi: SitecoreApi,
    private val clock: Clock,
    private val connectivity: NetworkMonitor,
    private val session: DataStore
) : PromosRepository {

    /**
     * Created here rather than injected. Every flow in the class runs upstream on its io()
     * dispatcher.
     */
    private val ioDispatcher: DispatcherProvider = DispatcherProviderImpl()

    /**
     * Set on the first non-null fetch. getPromosList() results pass through orEmpty() first, so
     * even an empty list is stored, and the Sitecore list is then never requested again by this
     * instance.
     */
    private var promosCache: List<PromotionSitecoreApiModel>? = null
    /**
     * Only a non-null header is stored, so a null header from Sitecore is requested again on the
     * next observePromos call.
     */
    private var headerCache: TabHeaderSitecoreApiModel? = null
    /**
     * Holds the last promotions API response; observePromos reads it to decide whether a new fetch
     * is needed.
     */
    private var valResponseCache: PromosValResponseApiModel? = null

    /**
     * Keyed by the promotion's Sitecore item id. Entries are overwritten on each lookup and never
     * removed.
     */
    private val prizeMonthsCache: MutableMap<String, List<PromotionMonthSitecoreApiModel>> = mutableMapOf()
    /**
     * Keyed by a month's Sitecore item id. Its lifetime matches prizeMonthsCache.
     */
    private val prizeDrawingsCache: MutableMap<String, List<PromotionPrizeDrawingSitecoreApiModel>> = mutableMapOf()

    /**
     * Emits once. Missing session values are sent as empty strings, and any exception from the
     * request or from toPromoHistory becomes a result with null history and the exception's
     * localized message.
     */
    override fun observePromoDetail(promoId: String): Flow<PromoHistoryResult> = flow {
        emit(
            PromoHistoryResult(
                history = valApi.getPromoHistory(
                    PromoHistoryRequestApiModel(
                        promoId = promoId,
                        playerId = session.getPlayerId().orEmpty(),
                        sessionToken = session.getSessionToken().orEmpty()
                    )
                ).toPromoHistory(),
                error = null
            )
        )
    }.catch { e ->
        emit(PromoHistoryResult(history = null, error = e.localizedMessage))
    }.flowOn(ioDispatcher.io())

    /**
     * Zips three single-emission sources: the cached or fetched promotions API response, the
     * Sitecore header and the Sitecore promo list. The returned flow therefore emits exactly one
     * PromosResult per collection.
     */
    override fun observePromos(lastRefreshedDate: Date?): Flow<PromosResult> {
        val cachedPromos = flow {
            // An absent or empty cached promotion list counts as expired, so it always proceeds to
            // the refresh-window check below.
            val hasValidCacheData = valResponseCache?.promotions?.isNotEmpty() == true
            val promosExpired = if (hasValidCacheData) {
                val firstDrawDate = valResponseCache?.promotions?.firstOrNull()?.drawDate
                // Only the first promotion's draw date is tested for null here. If it is null, the
                // cache counts as fresh even when later promotions carry dates.
                if (firstDrawDate == null) {
                    false
                } else {
                    // Earliest draw date among the cached promotions
                    var minDrawDate: LocalDateTime? =
                        DateUtils.parseIsoDateTime(firstDrawDate)
                    // Finds the minimum over all promotions and skips entries with no draw date.
                    // For example, cached draw dates on the 10th and the 5th give a minimum of the
                    // 5th.
                    valResponseCache?.promotions?.forEach {
                        val drawDate = it.drawDate?.let { date ->
                            DateUtils.parseIsoDateTime(date)
                        }
                        if (drawDate != null && (minDrawDate == null || drawDate.isBefore(minDrawDate))) {
                            minDrawDate = drawDate
                        }
                    }
                    // Uses LocalDateTime.now() in the default zone, not the injected clock. If no
                    // date produced a value, the cache counts as fresh.
                    minDrawDate?.let { LocalDateTime.now().isAfter(it) } ?: false
                }
            } else {
                true
            }
            if (!promosExpired) {
                emit(valResponseCache)
                return@flow
            }
            // Even when expired, the cache is served until the current time passes
            // lastRefreshedDate shifted by DateUtils.addOffset(…, 5). A null lastRefreshedDate
            // or a cache that was never filled always forces a fetch.
            val shouldServeCachedData = run {
                if (lastRefreshedDate == null || valResponseCache == null) {
                    return@run false
                }
                // Current system time; the injected clock is not used here either.
                val now = Calendar.getInstance().time
                val twoAmEastern = DateUtils.addOffset(lastRefreshedDate, 5)
                // A time exactly equal to the offset deadline still serves the cache.
                !now.after(twoAmEastern)
            }
            if (shouldServeCachedData) {
                // The cache has been filled before, so this does not emit null. The combiner below
                // treats a null response as no promotions.
                emit(valResponseCache)
                return@flow
            }
            // Replaces the whole cached response. If getPromos throws, the previous cache stays as
            // it was and the catch below maps the error.
            valResponseCache = PromosValResponseApiModel(
                promotions = valApi.getPromos()
            )
            emit(valResponseCache)
        }
        val headerAndPromoSitecoreFlow = flow {
            val header = headerCache
                ?: sitecoreApi.getPromoHeader().also {
                    headerCache = it
                }
            emit(header)
        }.zip(
            flow {
                val promos = promosCache
                    ?: sitecoreApi.getPromosList().orEmpty().also {
                        promosCache = it
                    }
                emit(promos)
            }
        ) { header, promos -> header to promos }
        // Runs once all three sources have emitted. A null API response is read as an empty
        // promotion list.
        return cachedPromos.zip(headerAndPromoSitecoreFlow) { valResponse, headerAndPromos ->
            val promotions = valResponse?.promotions.orEmpty()
            val (tabHeader, promos) = headerAndPromos

            val headerTitle = tabHeader?.title.orEmpty()
            val headerDescription = tabHeader?.subtitle.orEmpty()
            // Keeps Sitecore order. A promo with a blank id is dropped. A promo that matches an
            // API promotion by id is paired with the first match, even when it also has a
            // third-party URL. An unmatched promo survives only if it has a non-blank third-party
            // URL.
            val promoList = promos.mapNotNull { sitecorePromo ->
                val promoId = sitecorePromo.promoId
                if (promoId.isNullOrBlank()) {
                    return@mapNotNull null
                }

                // Keep a promo that has a matching promotion from the promotions API or a third party URL
                promotions.firstOrNull { it.id == promoId }
                    ?.let {
                        return@mapNotNull Promotion(
                            promotionApiModel = it,
                            sitecorePromotionApiModel = sitecorePromo
                        )
                    }

                val thirdPartyUrl = sitecorePromo.thirdPartyUrl
                if (!thirdPartyUrl.isNullOrBlank()) {
                    return@mapNotNull Promotion(
                        promotionApiModel = null,
                        sitecorePromotionApiModel = sitecorePromo
                    )
                }

                null
            }.filter { promotion: Promotion ->
                val noExpired =
                    !promotion.hasThirdPartyUrl ||
                            run noExpired@{
                                // For promotions whose hasThirdPartyUrl is true, the promo must
                                // have started and must not have ended. Started means a start date
                                // before today by DateUtils.isBeforeDay, or on today. Not ended
                                // means no end date, or today before the end day. A missing start
                                // date always drops the promo.
                                val thirdPartyStartDate = promotion.thirdPartyStartDate
                                if (thirdPartyStartDate == null) {
                                    return@noExpired false
                                }
                                val thirdPartyEndDate = promotion.thirdPartyEndDate
                                (with(DateUtils) { thirdPartyStartDate.isBeforeDay(clock.now()) } ||
                                        run {
                                            // Same day of the same year
                                            val now = clock.now()
                                            // Both calendars use DateUtils.easternZone, so a start
                                            // date later today still counts as started whatever
                                            // the hour.
                                            val startCalendar =
                                                Calendar.getInstance(DateUtils.easternZone).apply {
                                                    time = thirdPartyStartDate
                                                }
                                            val nowCalendar =
                                                Calendar.getInstance(DateUtils.easternZone).apply {
                                                    time = now
                                                }
                                            startCalendar.get(Calendar.DAY_OF_YEAR) ==
                                                    nowCalendar.get(Calendar.DAY_OF_YEAR) &&
                                                    startCalendar.get(Calendar.YEAR) ==
                                                    nowCalendar.get(Calendar.YEAR)
                                        }) &&
                                        (thirdPartyEndDate == null ||
                                                with(DateUtils) { clock.now().isBeforeDay(thirdPartyEndDate) })
                            }
                // Applies to every promotion, matched or third-party: one without a landing page
                // image is always dropped.
                val hasImage =
                    !promotion.landingPageImage
                        .isNullOrBlank()

                (hasImage && noExpired)
            }

            // A blank title or subtitle replaces the whole result with HTTP_ERROR and discards the
            // promo list, even a non-empty one.
            PromosResult(
                pageTitle = headerTitle,
                pageSubtitle = headerDescription,
                promos = promoList
            ).takeIf {
                it.pageSubtitle.isNotBlank() && it.pageTitle.isNotBlank()
            } ?: PromosResult(error = PromosError.HTTP_ERROR)
        }
            .catch { e ->
                when (e) {
                    is HttpException -> emit(PromosResult(error = PromosError.GENERIC_ERROR))
                    is IOException -> emit(
                        PromosResult(
                            error = if (connectivity.isConnected()) {
                                // An HttpException and any other non-IO failure become
                                // GENERIC_ERROR. An IOException becomes NETWORK only when
                                // connectivity reports no connection.
                                PromosError.GENERIC_ERROR
                            } else {
                                PromosError.NETWORK
                            }
                        )
                    )
                    else -> emit(PromosResult(error = PromosError.GENERIC_ERROR))
                }
            }
            .flowOn(ioDispatcher.io())
    }

    /**
     * Runs these steps in order: fetch or reuse the months, map and sort them, keep those in the
     * current three-month window, then fetch or reuse each month's drawings and emit one result. A
     * blank promotion item id emits a default PromoPrizesListResult without calling Sitecore.
     */
    override fun observePromoPrizes(promotion: Promotion): Flow<PromoPrizesListResult> {
        return flow {
            if (promotion.sitecoreItemId.isBlank()) {
                emit(PromoPrizesListResult())
                return@flow
            }
            //Get all months for prize
            val sitecoreId = promotion.sitecoreItemId
            val cacheOrNull = prizeMonthsCache[sitecoreId]
            val monthSitecoreModels = cacheOrNull ?: sitecoreApi.getPromoPrizeMonths(sitecoreId)
            // Stores whatever the lookup produced, so later calls for this id skip the network.
            prizeMonthsCache[sitecoreId] = monthSitecoreModels
            //Map and sort all months
            val monthlyPrizes =
                monthSitecoreModels
                    .map { sitecorePromotionMonth ->
                        PromoMonthlyPrize(
                            image = sitecorePromotionMonth.image?.let {
                                ApiUtils.parseSitecoreImageFieldAsUrl(it)
                            },
                            header = sitecorePromotionMonth.header.orEmpty(),
                            subHeader = sitecorePromotionMonth.subHeader.orEmpty(),
                            startDate = sitecorePromotionMonth.startDate?.let {
                                ApiUtils.parseSitecoreFieldAsUtcDate(it)
                            },
                            sitecoreItemId = sitecorePromotionMonth.sitecoreItemId.orEmpty()
                        )
                    }
                    .sortedWith(SortComparator(0))
            // Built from the sorted list, so the window filter and the drawing step keep that
            // order.
            val promoMonthListResult = PromoPrizesListResult(
                monthlyPrizes = monthlyPrizes
            )

            //Keep months starting from the current month until the end of the third month ahead
            val filteredMonthlyPrizes = promoMonthListResult.monthlyPrizes
                .filter {
                    // With a current month M in the eastern zone, the lower bound is M's first day
                    // at 00:00:00.000. The upper bound is the first day of M+3 minus 1 ms, the
                    // last instant of M+2. So months M, M+1 and M+2 are kept, both bounds
                    // included. Months with no parsed start date are dropped.
                    it.startDate?.let { date ->
                        val now = clock.now()
                        val startDate = Calendar.getInstance(DateUtils.easternZone).apply {
                            time = date
                        }
                        val startDateMonthCalendar = Calendar.getInstance(DateUtils.easternZone).apply {
                            time = now
                            set(Calendar.DAY_OF_MONTH, 1)
                            set(Calendar.HOUR_OF_DAY, 0)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                        }
                        val nextQuarterEndDateCalendar = Calendar.getInstance(DateUtils.easternZone).apply {
                            time = now
                            // Last millisecond before the first day of the month three months ahead
                            add(Calendar.MONTH, 3)
                            set(Calendar.DAY_OF_MONTH, 1)
                            set(Calendar.HOUR_OF_DAY, 0)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)

                            add(Calendar.MILLISECOND, -1)
                        }

                        (startDate.after(startDateMonthCalendar) && startDate.before(nextQuarterEndDateCalendar)) ||
                                startDate == startDateMonthCalendar ||
                                startDate == nextQuarterEndDateCalendar
                    } ?: false
                }

            val promoMonthListWithFilteredMonths =
                promoMonthListResult.copy(monthlyPrizes = filteredMonthlyPrizes)

            // Filled by side effects inside map; the list that map returns is unused.
            val monthlyPrizesWithDrawings = arrayListOf<PromoMonthlyPrize>()
            //Get prize drawings for each month
            promoMonthListWithFilteredMonths.monthlyPrizes
                .map {
                    // A month with a blank item id is never added to monthlyPrizesWithDrawings, so
                    // it is missing from the emitted result, not left without drawings.
                    if (it.sitecoreItemId.isBlank()) {
                        return@map
                    }
                    val sitecoreId = it.sitecoreItemId
                    // Drawings are fetched one month after another, so the number of Sitecore
                    // calls equals the number of uncached months in the window.
                    val cachedDrawingsOrNull = prizeDrawingsCache[sitecoreId]
                    val prizeDrawingModels =
                        cachedDrawingsOrNull
                            ?: sitecoreApi.getPromoPrizeDrawingsForMonth(sitecoreId)
                    prizeDrawingsCache[sitecoreId] = prizeDrawingModels

                    // convert
                    val drawingPrizes = prizeDrawingModels
                        .map {
                            val drawingDate = it.drawingDate?.let { date ->
                                ApiUtils.parseSitecoreFieldAsUtcDate(date)
                            }
                            // null when the field is absent or ApiUtils cannot produce an Int from
                            // it.
                            val winnersAllowed =
                                it
                                    .winnersAllowed
                                    ?.let { allowed -> ApiUtils.parseSitecoreFieldAsNullableInt(allowed) }
                            val title = it.title.orEmpty()

                            // Earlier of entry and closing date, only when an entry date is set
                            val promoStartDate = run {
                                val startDate = it
                                    .entryDate
                                    ?.let { date -> ApiUtils.parseSitecoreFieldAsUtcDate(date) }

                                val drawDate = it
                                    .closingDate
                                    ?.let { date -> ApiUtils.parseSitecoreFieldAsUtcDate(date) }

                                if (startDate != null && drawDate != null && !startDate.before(drawDate)) {
                                    drawDate
                                } else {
                                    startDate
                                }
                            }

                            // Later of closing and entry date, only when a closing date is set
                            val promoEndDate = run {
                                val endDate = it
                                    .closingDate
                                    ?.let { date -> ApiUtils.parseSitecoreFieldAsUtcDate(date) }

                                val startDate = it
                                    .entryDate
                                    ?.let { date -> ApiUtils.parseSitecoreFieldAsUtcDate(date) }
                                if (endDate != null && startDate != null && endDate.before(startDate)) {
                                    startDate
                                } else {
                                    endDate
                                }
                            }

                            PromoDrawingPrize(
                                drawingDate = drawingDate,
                                numWinners = winnersAllowed,
                                title = title,
                                entryDate = promoStartDate,
                                closingDate = promoEndDate
                            )
                        }

                    // Copies the month's fields and attaches the converted drawings.
                    monthlyPrizesWithDrawings.add(
                        PromoMonthlyPrize(
                            image = it.image,
                            header = it.header,
                            subHeader = it.subHeader,
                            startDate = it.startDate,
                            sitecoreItemId = it.sitecoreItemId,
                            drawingPrizes = drawingPrizes
                        )
                    )
                }
            // Only monthlyPrizes changes. The other fields keep their values from the initial
            // PromoPrizesListResult.
            val promoMonthListFinalResult =
                promoMonthListWithFilteredMonths.copy(monthlyPrizes = monthlyPrizesWithDrawings)
            emit(promoMonthListFinalResult)
        }
            .catch { e ->
                when (e) {
                    is IOException ->
                        emit(
                            PromoPrizesListResult(
                                error = if (connectivity.isConnected()) {
                                    // There is no separate HttpException branch here: any non-IO
                                    // failure, including HTTP errors, becomes GENERIC_ERROR.
                                    PromosError.GENERIC_ERROR
                                } else {
                                    PromosError.NETWORK
                                }
                            )
                        )
                    else -> emit(PromoPrizesListResult(error = PromosError.GENERIC_ERROR))
                }
            }
            .flowOn(ioDispatcher.io())
    }
}
