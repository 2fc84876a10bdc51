/*
 * Loads draw game brands for the pelmeren select-game screen, drops some game types, and exposes
 * the rest as UI models together with an error and a loading flag. Everything goes through
 * refresh(): it clears the error, collects the repository's history flow, and on each emission
 * sets either the error or both the cached brand list and the brands flow. getBrand reads that
 * cache, so it returns null until an emission without an error has arrived.
 */
package com.va.lottery.feature.pelmeren.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pelmeren.ui.PelmerenRepository
import analytics.Analytics
import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.data.domain.game.DrawGameBrand
import com.va.lottery.data.domain.game.DrawGameBrandError
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.feature.games.draws.DrawGameBrandUiModel
import com.va.lottery.view.errors.ErrorViewType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class ChooseZenvodexGameViewModel(
    private val pelmerenRepository: PelmerenRepository,
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * Filtered domain brands. This stays null until the first emission without an error, and it
     * keeps its last value when a later emission carries an error.
     */
    private var drawGameBrands: List<DrawGameBrand>? = null

    private val _brands = MutableStateFlow<List<DrawGameBrandUiModel>>(emptyList())
    val brands: StateFlow<List<DrawGameBrandUiModel>> = _brands.asStateFlow()

    private val _error = MutableStateFlow<ErrorViewType?>(null)
    var error: StateFlow<ErrorViewType?> = _error.asStateFlow()

    /**
     * refresh sets this to true before launching. The flow's onCompletion sets it back to false,
     * and that also runs when the collection fails or is cancelled.
     */
    val loading = MutableStateFlow(false)

    fun getBrand(gameName: String): DrawGameBrand? {
        // Matches on the game type's gameName. If two brands share a name, the first one in
        // repository order wins.
        return drawGameBrands?.firstOrNull { it.drawGameType.gameName == gameName }
    }

    fun refresh() {
        // A call made while an earlier collection is still running returns at once, so refresh
        // starts only one collection at a time.
        if (loading.value) {
            return
        }
        loading.value = true

        // Cleared first so the previous error view hides while the new load runs.
        _error.value = null

        viewModelScope.launch {
            pelmerenRepository
                .observeHistory()
                .onCompletion { loading.value = false }
                .collect { pelmeRenResult ->
                    pelmeRenResult.brandError?.let {
                        // Only GENERIC maps to the generic error view, and every other brand error
                        // is shown as a connection error. The brand list is left untouched on an
                        // error emission.
                        _error.value = when (it) {
                            DrawGameBrandError.GENERIC -> ErrorViewType.GENERIC_ERROR
                            else -> ErrorViewType.CONNECTION_ERROR
                        }
                    } ?: run {

                        // Raffles, Cash Pop and unknown games are left out of the list
                        drawGameBrands = pelmeRenResult.brands.filterNot {
                            when (it.drawGameType) {
                                DrawGameType.CASH_POP,
                                DrawGameType.UNKNOWN,
                                DrawGameType.NEW_YEARS_RAFFLE,
                                DrawGameType.ONLINE_RAFFLE,
                                DrawGameType.RAFFLE, -> true

                                else -> false
                            }
                        }
                        // orEmpty only satisfies the nullable type, because the list was just
                        // assigned.
                        _brands.value = drawGameBrands.orEmpty().map { brand ->
                            DrawGameBrandUiModel(brand)
                        }
                    }
                }
        }
    }

    fun sendGameSelectedAnalytics(gameName: String) {
        // The game name is lowercased, so for example "Pick 3" is sent as "pick 3".
        val map = mapOf(
            "funnel" to "pelmeren",
            "funnel_step_name" to "select game",
            "funnel_step" to "2",
            "game_name" to gameName.lowercase(),
        )
        analytics.trackEvent("create_pelmeren", map)
    }

    fun sendScreenAnalytics() {
        analytics.trackScreen(AnalyticsScreen.PELMEREN_SELECT_GAME)
    }
}
