/*
 * Holds the winning-numbers screen state as StateFlows: the UI list, a loading flag, the list
 * error and the header result. Construction starts a refresh, which launches two collections in
 * viewModelScope: one over the repository's games and one over its draws. Each emission reaches
 * this class through the matching collector. Only list results clear the loading flag, so a header
 * emission never ends a load.
 */
package com.va.lottery.feature.winning_numbers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.feature.winning_numbers.data.WinningNumbersListError
import colors.ColorResources
import app.winningnumbers.WinningNumbersRepository
import winningnumbers.results.WinningNumbersHeaderResult
import winningnumbers.results.WinningNumbersListResult
import resources.StringResources
import analytics.Analytics
import app.winningnumbers3.WinningNumbersUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class WinningNumbersListViewModel(
    private val winningNumbersRepository: WinningNumbersRepository,
    private val colorResources: ColorResources,
    private val stringResources: StringResources,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Holds the draw games from the last list result, even one that carries an error.
     * getGameByType and trySendListAnalytics read it.
     */
    private var winningNumbersDrawGames: List<DrawGame> = emptyList()

    private val _winningNumbersUiList = MutableStateFlow<List<WinningNumbersUiModel>>(emptyList())
    var winningNumbersUiList: StateFlow<List<WinningNumbersUiModel>> = _winningNumbersUiList.asStateFlow()

    private val _winningNumbersLoading = MutableStateFlow(false)
    var winningNumbersLoading: StateFlow<Boolean> = _winningNumbersLoading.asStateFlow()

    private val _winningNumbersListError = MutableStateFlow<WinningNumbersListError?>(null)
    var winningNumbersListError: StateFlow<WinningNumbersListError?> = _winningNumbersListError.asStateFlow()

    // Written by WinningNumbersHeaderCollector
    internal val _winningNumbersHeader = MutableStateFlow<WinningNumbersHeaderResult?>(null)
    var winningNumbersHeader: StateFlow<WinningNumbersHeaderResult?> = _winningNumbersHeader.asStateFlow()

    init {
        refreshWinningNumbersData()
    }

    /**
     * On an error result, the previous UI list stays on screen while the stored draw games are
     * still replaced. Lookups by type can then differ from the visible list.
     */
    internal fun updateWinningNumbersUiList(result: WinningNumbersListResult) {
        _winningNumbersLoading.value = false
        _winningNumbersListError.value = result.error
        winningNumbersDrawGames = result.drawGames
        if (result.error == null) {
            trySendListAnalytics()
            val uiList = result.drawGames.map {
                WinningNumbersUiModel(
                    drawGame = it,
                    colors = colorResources,
                    stringResources = stringResources
                )
            }
            _winningNumbersUiList.value = uiList
        }
    }

    fun getGameByType(drawGameType: DrawGameType): DrawGame? {
        return winningNumbersDrawGames.find { it.drawGameType == drawGameType }
    }

    fun refreshWinningNumbersData() {
        // While a load is pending, a second call does nothing. Once the first list result clears
        // the flag, a further call launches new collections alongside any that are still running.
        if (winningNumbersLoading.value) {
            return
        }
        _winningNumbersListError.value = null
        _winningNumbersLoading.value = true
        viewModelScope.launch {
            winningNumbersRepository.observeGames()
                .onCompletion { }
                .collect(WinningNumbersListCollector(this@WinningNumbersListViewModel))
        }
        viewModelScope.launch {
            winningNumbersRepository.observeDraws()
                .onCompletion { }
                .collect(WinningNumbersHeaderCollector(this@WinningNumbersListViewModel))
        }
    }

    fun sendScreenAnalytics() {
        analytics.trackScreen(AnalyticsScreen.WINNING_NUMBERS_LANDING)
    }

    fun sendWinningNumbersClickAnalytics(winningNumber: WinningNumbersUiModel) {
        // The name is lowercased for the link and game name but kept as-is for the link text. For
        // example, a name "Daily" gives "daily detail".
        val linkTapped = "${winningNumber.name.lowercase()} detail"
        val linkTappedText = "${winningNumber.name}"
        val gameId = "${winningNumber.id}"
        val gameName = winningNumber.name.lowercase()
        // The position is the item's index in the current list, matched by equality. It is "-1" if
        // the list no longer contains the item.
        val position = winningNumbersUiList.value.indexOf(winningNumber).toString()

        val map = mapOf(
            "link_tapped" to linkTapped,
            "link_tapped_text" to linkTappedText,
            "link_type" to "link",
            "game_id" to gameId,
            "game_name" to gameName,
            "funnel" to "draw games",
            "funnel_step_name" to "select game",
            "funnel_step" to "2",
            "position" to position,
        )
        analytics.trackEvent("tap_link", map)
    }

    fun trySendListAnalytics() {
        // Sends the event only when the last result had games. An error result never reaches this
        // check, because updateWinningNumbersUiList calls it only when the error is null.
        if (winningNumbersDrawGames.isNotEmpty()) {
            val map = mapOf(
                "funnel" to "draw games",
                "funnel_step_name" to "view lobby",
                "funnel_step" to "1"
            )
            analytics.trackEvent("view_item_list", map)
        }
    }
}
