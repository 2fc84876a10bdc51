/*
 * Builds the promotion detail screen's UI state from a Promotion passed in through
 * SavedStateHandle and from prize data loaded from PromosRepository. On creation it publishes a
 * model without prizes, then starts loading prizes and the user's promo history. Each prizes
 * emission is filtered, cached in prizesResult and passed back through updateUIData. That method
 * either turns an error into an error view type or rebuilds the whole PromoDetailUIModel.
 * _arePrizesLoading keeps tryRefreshPromoDetail from starting overlapping loads, and every
 * updateUIData call clears it.
 */
package com.va.lottery.feature.promos

import colors.ColorResources
import app.login.ui.LoginRepository
import app.ui.PromoDetailUIModel
import app.ui.PromoHistoryResult
import app.ui.PromoPrizesListResult
import app.ui.PromosRepository
import app.helpers.CurrencyFormatter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.va.lottery.R
import com.va.lottery.data.domain.dashboard.PromoActionType
import com.va.lottery.data.domain.promos.Promotion
import com.va.lottery.view.errors.ErrorViewType
import datetime.DateUtils
import java.math.BigDecimal
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import resources.StringResources
import analytics.Analytics

class PromoDetailViewModel(
    private val promoRepository: PromosRepository,
    private val loginRepository: LoginRepository,
    private val colorResources: ColorResources,
    private val stringResources: StringResources,
    private val analytics: Analytics,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Construction fails with IllegalStateException when the "promotion" key is absent, so every
     * navigation to this screen must supply it.
     */
    val promotion: Promotion = savedStateHandle["promotion"] ?: throw IllegalStateException(
        "Promotion not passed to promo detail intent"
    )

    /**
     * These optional texts are copied unchanged into every PromoDetailUIModel and stay null when
     * not passed.
     */
    private val headerText: String? = savedStateHandle["headerText"]
    private val subheaderText: String? = savedStateHandle["subheaderText"]

    private val _promoDetailUi = MutableStateFlow<PromoDetailUIModel?>(null)
    val promoDetailUi: StateFlow<PromoDetailUIModel?> = _promoDetailUi.asStateFlow()

    private val _action = MutableStateFlow<PromoActionType?>(null)
    val action: StateFlow<PromoActionType?> = _action.asStateFlow()

    private val _arePrizesLoading = MutableStateFlow(false)
    val arePrizesLoading: StateFlow<Boolean> = _arePrizesLoading.asStateFlow()

    private val _promoError = MutableStateFlow<ErrorViewType?>(null)
    val promoError: StateFlow<ErrorViewType?> = _promoError.asStateFlow()

    /**
     * Holds the last prizes result after filtering, so a refresh can rebuild the UI from it
     * instead of fetching again; it is not exposed as a flow.
     */
    private var prizesResult: PromoPrizesListResult? = null

    private val _promoHistoryResult = MutableStateFlow<PromoHistoryResult?>(null)
    val promoHistoryResult: StateFlow<PromoHistoryResult?> = _promoHistoryResult.asStateFlow()

    /**
     * updateUIData(null) runs first so promoDetailUi holds a model before any network result
     * arrives; the prize and history loads then run in their own coroutines.
     */
    init {
        updateUIData(null)
        tryRefreshPromoDetail()
        requestUserPromoHistory()
    }

    /**
     * Each emission from observePromoDetail for this promotion id replaces the previous history
     * value, for as long as viewModelScope is active.
     */
    private fun requestUserPromoHistory() {
        viewModelScope.launch {
            promoRepository.observePromoDetail(promotion.id)
                .onCompletion { }
                .collect {
                    _promoHistoryResult.value = it
                }
        }
    }

    /**
     * With an error present only _promoError changes and the previous UI model stays on screen;
     * HTTP_ERROR maps to null, which clears the error view. With no result or no error the whole
     * model is rebuilt.
     */
    private fun updateUIData(prizesResult: PromoPrizesListResult?) {
        prizesResult?.error?.let {
            _promoError.value = when (it) {
                PromosError.NETWORK -> ErrorViewType.CONNECTION_ERROR
                PromosError.GENERIC_ERROR -> ErrorViewType.GENERIC_ERROR
                PromosError.HTTP_ERROR -> null
            }
        } ?: run {
            // The same colour is used for prize headers and winner counts; app_primary is used
            // when the promotion has no secondary colour.
            val promotionColor = promotion.secondaryColor ?: colorResources.getColor(R.color.app_primary)
            val drawingDate = promotion.nextDrawing?.toLocalDate()?.format(
                DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)
            ).orEmpty()
            // The zone comes from DateUtils.easternZone and the suffix is a literal 'EST'. For
            // example, "…, 8:00:00 PM EST" becomes "…, 8:00:00pm EST".
            val drawEndFormatted = promotion.drawEnd?.atZone(DateUtils.easternZone.toZoneId())?.format(
                DateTimeFormatter.ofPattern("MMM d, yyyy, h:mm:ss a 'EST'", Locale.US)
            )?.replace(" AM EST", "am EST")?.replace(" PM EST", "pm EST").orEmpty()
            val startDate = promotion.promoStart?.toLocalDate()
            val endDate = promotion.promoEnd?.toLocalDate()
            // The range text is built only when both ends are known; if either is missing the
            // range is an empty string.
            val promoDate = if (startDate != null && endDate != null) {
                "${DateUtils.formatOrdinalDate(startDate)} through ${DateUtils.formatOrdinalDate(endDate)}"
            } else {
                ""
            }

            val monthlyPrizes = prizesResult?.monthlyPrizes
            // Prizes are shown only when the promotion asks for them and at least one month
            // exists, but the prize list below is still built either way.
            val showPrizes = promotion.shouldDisplayPrizes && !monthlyPrizes.isNullOrEmpty()
            val fullPromotionText = stringResources.getString(R.string.full_promotion_details)
            val prizes = monthlyPrizes?.map { prize ->
                val month = DateUtils.toLocalDate(prize.startDate)?.format(
                    DateTimeFormatter.ofPattern("MMM", Locale.US)
                ).orEmpty()

                // The symbol is set only when the header contains it; the header is stripped of
                // leading '$' regardless.
                val dollarSymbol = if (prize.header.contains(CurrencyFormatter.currencySymbol())) {
                    CurrencyFormatter.currencySymbol()
                } else null

                // The currency symbol is shown separately, so leading '$' characters are dropped
                val header = prize.header.trimStart('$')

                val drawings = prize.drawingPrizes.map { drawingPrize ->
                    val entrySubheader = if (drawingPrize.entryDate == null && drawingPrize.closingDate == null) {
                        stringResources.getString(R.string.entry_from_template, stringResources.getString(R.string.missing_short_date))
                    } else {
                        val entryDate = DateUtils.toLocalDate(drawingPrize.entryDate)?.let { DateUtils.formatMonthDay(it) }
                            ?: stringResources.getString(R.string.missing_short_date)
                        val closeDate = DateUtils.toLocalDate(drawingPrize.closingDate)?.let { DateUtils.formatMonthDay(it) }
                            ?: stringResources.getString(R.string.missing_short_date)
                        stringResources.getString(R.string.entry_from_to_template, entryDate, closeDate)
                    }

                    val drawingSubheader = stringResources.getString(
                        R.string.drawing_date_template,
                        DateUtils.toLocalDate(drawingPrize.drawingDate)?.let { DateUtils.formatMonthDay(it) }
                            ?: stringResources.getString(R.string.missing_short_date)
                    )

                    // A null count gives no winners text. For example, 1 selects the singular
                    // string and 25 the plural, each formatted through formatPrecise.
                    val winnersText = drawingPrize.numWinners?.let { num ->
                        val key = if (num == 1) R.string.promo_winner_count_single else R.string.promo_winner_count_plural
                        stringResources.getString(key, CurrencyFormatter.formatPrecise(BigDecimal.valueOf(num.toLong())))
                    }

                    PromoDrawingPrizeUiModel(
                        title = drawingPrize.title,
                        entryDates = entrySubheader,
                        drawingDate = drawingSubheader,
                        numWinners = winnersText,
                        winnersColor = promotionColor
                    )
                }

                PromoPrizeUiModel(month, prize.image, promotionColor, dollarSymbol, header, prize.subHeader, drawings)
            } ?: emptyList()

            _promoDetailUi.value = PromoDetailUIModel(
                promotion.sampleGameImage,
                promotion.backgroundImage,
                promotion.logoImage,
                promotion.secondaryLogoImage,
                promotion.name,
                promotionColor,
                promotion.drawingHeaderText,
                promoDate,
                drawEndFormatted,
                drawingDate,
                promotion.descriptionTitle,
                promotion.description,
                showPrizes,
                fullPromotionText,
                promotion.promoRulesUrl,
                prizes,
                headerText,
                subheaderText
            )
        }

        // The flag is cleared on both branches, so a failed load does not block a later refresh.
        _arePrizesLoading.value = false
    }

    fun isLoggedIn(): Boolean = loginRepository.isLoggedIn

    fun sendFullPromoDetailAnalytics() {
        // For a promotion named "Summer Cash", link_tapped becomes "summer cash detail (webview)";
        // link_tapped_text is empty if no UI model has been built yet.
        val map = mapOf(
            Pair(
                "link_tapped", promotion.name.lowercase().plus(" detail (webview)")
            ),
            Pair("link_tapped_text", promoDetailUi.value?.fullPromoDetailsText.orEmpty()),
            Pair("link_type", "link")
        )
        analytics.trackEvent("tap_link", map)
    }

    fun sendScanToEnterAnalytics() {
        val map = mapOf(
            Pair("link_tapped", "ticket scanner - camera"),
            Pair("link_tapped_text", "Scan to Enter"),
            Pair("link_type", "link")
        )
        analytics.trackEvent("tap_link", map)
    }

    fun sendScreenAnalytics() {
        // For "Summer Cash" the screen is tracked as "summer cash detail page" in the "promotions"
        // category.
        analytics.trackScreen(
            String.format(
                "%s detail page", promotion.name.lowercase()
            ),
            "promotions"
        )
    }

    /**
     * The view sets a pending action here and can clear it by passing null.
     */
    fun setAction(action: PromoActionType?) {
        _action.value = action
    }

    fun tryRefreshPromoDetail() {

        // A refresh during an active load is ignored, so only one prizes collection starts at a
        // time.
        if (_arePrizesLoading.value) return

        // A fetch starts only when the promotion shows prizes and no months are cached yet. An
        // empty cached list counts as no months, so it triggers another fetch.
        if (
            promotion.shouldDisplayPrizes &&
            prizesResult?.monthlyPrizes.isNullOrEmpty() &&
            _arePrizesLoading.value.not()
        ) {
            _promoError.value = null
            _arePrizesLoading.value = true

            viewModelScope.launch {
                promoRepository.observePromoPrizes(promotion)
                    .onCompletion { }
                    .collect {
                        // Only months that have drawing prizes are shown, at most three of them
                        val filteredPrizes = it.monthlyPrizes
                            .filter { prize -> prize.drawingPrizes.isNotEmpty() }
                            .take(3)
                        // Caching the filtered result lets later refreshes skip the network; if
                        // filtering left no months, the next refresh fetches again.
                        prizesResult =
                            it.copy(monthlyPrizes = filteredPrizes)
                        updateUIData(prizesResult)
                    }
            }
        } else {
            // With no fetch needed, the error is cleared and the model is rebuilt from the cache,
            // which also resets the loading flag.
            _promoError.value = null
            updateUIData(prizesResult)
        }
    }
}
