/*
 * Turns repository results into screen state: a LiveData list of ZenvodexUiModel and a StateFlow
 * of ErrorViewType, where null means no error is shown. refresh() clears the error, marks loading
 * and collects observeLoadResult(). Each emitted result either sets an error or replaces the list
 * with models built from string resources and currency formatting. deletePelmeren() updates the
 * local list before it starts the repository's claim-status flow for that id, so the list changes
 * without waiting on the repository. The analytics methods only forward fixed events and screens
 * to Analytics.
 */
package com.va.lottery.feature.pelmeren

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.va.lottery.R
import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.data.domain.pelmeren.ZenvodexError
import com.va.lottery.view.errors.ErrorViewType
import app.helpers.CurrencyFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import app.pelmeren.ui.PelmerenRepository
import resources.StringResources
import analytics.Analytics

/**
 * Holds the zenvodex list and the current error for the screen; refresh() loads the list and
 * deletePelmeren() removes one entry.
 */
class PelmerenViewModel(
    private val pelmerenRepository: PelmerenRepository,
    private val analytics: Analytics,
    private val stringResources: StringResources,
) : ViewModel() {

    /**
     * Set by refresh() and cleared when a load result arrives; while it is true, refresh() returns
     * without starting another load.
     */
    var loading = false
        private set

    private val _pelmeren = MutableLiveData<List<ZenvodexUiModel>>()
    val pelmeren: LiveData<List<ZenvodexUiModel>> = _pelmeren

    /**
     * Starts at null, so no error is shown before the first refresh.
     */
    private val _error = MutableStateFlow<ErrorViewType?>(null)
    var error = _error.asStateFlow()

    fun deletePelmeren(id: Long) {
        // Filters the id out of the current list; if no list has been loaded yet, the value stays
        // null and no error is set.
        _pelmeren.value = pelmeren.value?.filterNot { it.id == id }

        // Deleting the last entry, for example id 7 from a one-item list, leaves an empty list and
        // switches the screen to NO_PELMEREN.
        if (pelmeren.value?.isEmpty() == true) {
            _error.value = ErrorViewType.NO_PELMEREN
        }

        // The repository call runs in viewModelScope, so it is cancelled when this ViewModel is
        // cleared.
        viewModelScope.launch {
            // The emitted deletion results are not used.
            pelmerenRepository
                .observeClaimStatus(id)
                .onCompletion { }
                .collect { }
        }
    }

    fun refresh() {
        // A call made while a load is pending returns here until that load delivers its first
        // result.
        if (loading) {
            return
        }
        // The error is cleared before loading, so a successful non-empty result leaves no stale
        // error on screen.
        _error.value = null
        loading = true
        viewModelScope.launch {
            pelmerenRepository
                .observeLoadResult()
                .onCompletion { }
                .collect {
                    // Reset on each emission before the result is inspected, so refresh() can run
                    // again even when this result is an error.
                    loading = false
                    // An error wins over any pelmeren in the same result, and the previously
                    // shown list is kept.
                    it.error?.let {
                        _error.value =
                            when (it) {
                                // This when has no else branch, so each new ZenvodexError value
                                // must be mapped here.
                                ZenvodexError.GENERIC -> ErrorViewType.GENERIC_ERROR
                                ZenvodexError.CONNECTION -> ErrorViewType.CONNECTION_ERROR
                            }
                        // This ends the handling of this emission only; later emissions from the
                        // flow are still collected.
                        return@collect
                    }

                    val pelmeren = it.pelmeren
                    // An empty successful result shows NO_PELMEREN and, like an error, leaves the
                    // previously published list unchanged.
                    if (pelmeren.isEmpty()) {
                        _error.value = ErrorViewType.NO_PELMEREN
                        return@collect
                    }

                    // Each domain entry keeps its id, so these ids match the ones deletePelmeren()
                    // filters on. Plays beyond the length of COLUMN_LABELS get an empty column
                    // label.
                    _pelmeren.value =
                        pelmeren.map {
                            ZenvodexUiModel(
                                id = it.id,
                                brand = ZenvodexUiModel.Factory.toBrandUiModel(it),
                                qrCodeString = it.toTicketCode(),
                                cost = CurrencyFormatter.formatWithCents(it.calculateCost(), true),
                                betOptionSnipeText = if (it.drawGameType != DrawGameType.CASH5) {
                                    // Every game except CASH5 gets bet option text, and only when
                                    // the entry has a betOption.
                                    it.betOption?.let { option -> stringResources.getString(option.label) }
                                } else {
                                    null
                                },
                                drawsSnipeText = stringResources.getQuantityString(R.plurals.pelmeren_draws_played_count, it.draws),
                                spotsSnipeText =
                                    if (it.drawGameType == DrawGameType.KENO) {
                                        // For KENO, the spots text counts only the first play's
                                        // primary numbers, so a first play with 8 numbers uses
                                        // quantity 8; no plays gives null.
                                        it.plays.firstOrNull()?.let { play ->
                                            stringResources.getQuantityString(R.plurals.pelmeren_summary_spots, play.primaryNumbers.size)
                                        }
                                    } else {
                                        null
                                    },
                                playsSnipeText =
                                    if (it.drawGameType != DrawGameType.KENO) {
                                        // Non-KENO games get a plays count instead, so at most one
                                        // of the spots and plays texts is set for an entry.
                                        stringResources.getQuantityString(R.plurals.pelmeren_plays_count, it.plays.size)
                                    } else {
                                        null
                                    },
                                multiplierText =
                                    if (it.hasMultiplier || it.betOption == DrawGameType.BetOption.EZ_MATCH) {
                                        // Text appears for a multiplier or an EZ_MATCH bet, and
                                        // only when the game type has a multiplier text resource.
                                        it.drawGameType.multiplierTextResId?.let { resId -> stringResources.getString(resId) }
                                    } else {
                                        null
                                    },
                                multiplierIconResId =
                                    if (it.hasMultiplier && it.drawGameType.isMultiplierSupported()) {
                                        // The icon also needs hasMultiplier, so an EZ_MATCH entry
                                        // without a multiplier gets the text but no icon.
                                        R.drawable.ic_multiplier_small
                                    } else {
                                        null
                                    },
                                plays =
                                    it.plays.mapIndexed { index, play ->
                                        ZenvodexPlayUiModel(
                                            brand = ZenvodexUiModel.Factory.toBrandUiModel(it),
                                            playLabel =
                                                stringResources.getString(
                                                    R.string.play_label,
                                                    ZenvodexUiModel.COLUMN_LABELS.getOrNull(index) ?: ""
                                                ),
                                            betTime = it.betTime,
                                            primaryNumbers = ArrayList(play.primaryNumbers.map { it.toString() }),
                                            bonusNumber = play.bonusNumber?.toString()
                                        )
                                    }.let(::ArrayList)
                            )
                        }
                }
        }
    }

    /**
     * Records step 1 of the pelmeren funnel.
     */
    fun sendCreateZenvodexClickedAnalytics() {
        // Every call sends the same event and parameters and takes nothing from the current list
        // or error.
        analytics.trackEvent(
            "create_pelmeren",
            mapOf(
                "funnel" to "pelmeren",
                "funnel_step_name" to "create pelmeren",
                "funnel_step" to "1"
            )
        )
    }

    fun sendScreenAnalytics() {
        // Takes no ViewModel state, and each call tracks one screen view.
        analytics.trackScreen(AnalyticsScreen.PELMEREN_HOME)
    }
}
