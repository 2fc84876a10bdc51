/*
 * Holds the winning-numbers search state for one draw game, taken from the saved state, and turns
 * user input into a search query that is either a draw number or sets of numbers. Each change to
 * the query rebuilds the UI model, which also supplies the time-range labels used for analytics.
 * search() runs the repository flow only for a complete query. Each emitted result passes through
 * SearchResultCollector, which publishes draws and sends analytics on success, and always updates
 * the error state. The loading flag spans the whole collection.
 */
package com.va.lottery.feature.winning_numbers.search

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.SingleLiveEvent
import app.winningnumbers.WinningNumbersRepository
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawGameSearchResults
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.feature.winning_numbers.data.WinningNumbersListError
import com.va.lottery.view.errors.ErrorViewType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import resources.StringResources
import analytics.Analytics
import colors.ColorResources
import java.util.Locale
import winningnumbers.results.WinningNumbersSearchListResult

class WinningNumbersSearchViewModel(
    private val winningNumbersRepository: WinningNumbersRepository,
    private val analytics: Analytics,
    private val stringResources: StringResources,
    private val colorResources: ColorResources,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // The game we are displaying the search results for
    val drawGame: DrawGame = checkNotNull(savedStateHandle.get<DrawGame>(
            "drawGame")) {
        "DrawGame not passed to Winning Numbers Search Fragment"
    }

    // Holds the search results
    private val _searchResults = SingleLiveEvent<DrawGameSearchResults>()
    val searchResults: LiveData<DrawGameSearchResults> = _searchResults

    /**
     * Starts as null, and every emission then overwrites it, so a successful result clears an
     * earlier error.
     */
    private val _searchErrorEvent = MutableStateFlow<ErrorViewType?>(null)
    val searchErrorEvent = _searchErrorEvent.asStateFlow()

    // Drives the loading indicator
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    // Holds the current search query
    var curSearchQuery : WinningNumbersSearchType = if (drawGame.drawGameType == DrawGameType.KENO) {
        // Keno searches by draw number. Every other game searches by selected numbers, starting
        // with no selections and zero days.
        WinningNumbersSearchType.DRAW_NUMBER.EMPTY
    }  else {
        WinningNumbersSearchType.NUMBERS(emptyList(), emptyList(), 0, drawGame.drawGameType)
    }
         /**
          * Only the three setters below change the query, and each of them rebuilds _uiModel from
          * it so the UI and the query stay in step.
          */
         private set

    // Holds all our UI elements
    private val _uiModel = MutableLiveData(
        WinningNumbersSearchUiModel(
            drawGame,
            curSearchQuery,
            stringResources,
            colorResources
        )
    )
    val uiModel: LiveData<WinningNumbersSearchUiModel> = _uiModel

    // Updates the search term that drives the results
    // For now we don't handle anything with secondary terms
    fun setSearchTerm(searchTerm: CharSequence){
        // Removes everything that is not a digit, so "12-3a4" becomes "1234". The cleaned text is
        // then used as the single primary term.
        val cleanSearchTerm = searchTerm.toString().filter { it.isDigit() }
        setSearchTerm(listOf(cleanSearchTerm), emptyList())
    }

    // Sets the terms to search with the repository
    fun setSearchTerm(primarySearchTerms: List<String>, secondarySearchTerms: List<String>){
        // Create the new search type
        val searchTerm = when (curSearchQuery) {
            is WinningNumbersSearchType.DRAW_NUMBER -> {
                // If there are no primary terms, the query becomes an empty draw number. Any
                // further or secondary terms are dropped.
                val drawNumber = primarySearchTerms.firstOrNull().orEmpty()
                WinningNumbersSearchType.DRAW_NUMBER(drawNumber)
            }
            is WinningNumbersSearchType.NUMBERS -> {
                (curSearchQuery as WinningNumbersSearchType.NUMBERS).copy(
                    _primarySelections = primarySearchTerms,
                    _secondarySelections = secondarySearchTerms, )
            }
        }
        // Only update if it's not the same
        if (searchTerm != curSearchQuery) {
            // This runs only when the query actually differs, so an identical input does not push
            // a new UI model.
            curSearchQuery = searchTerm
            _uiModel.value = WinningNumbersSearchUiModel(
                drawGame,
                curSearchQuery,
                stringResources,
                colorResources
            )
        }
    }

    private fun getTimeRangeDropDownSelectedText(): String {
        val uiModel = uiModel.value ?: return ""
        // Finds the label for the selected day count by its position in timeRangeSelectionValues.
        // For example, with values [7, 30] and numDays 30 the index is 1, so it returns
        // timeRangeSelectionStrings[1].
        val selectedIndex = when (val numberSearchType = uiModel.promptType) {
            is WinningNumbersSearchType.DRAW_NUMBER -> {
                return ""
            }
            is WinningNumbersSearchType.NUMBERS -> {
                val daysSearched = numberSearchType.numDays
                val values = uiModel.timeRangeSelectionValues
                // If the day count is not among the values, indexOfFirst gives -1. That index is
                // rejected, so the method returns an empty string.
                values.indexOfFirst { it == daysSearched }.takeIf { it >= 0 }
            }
        } ?: return ""
        return uiModel.timeRangeSelectionStrings[selectedIndex]
    }

    private fun sendSearchResponseAnalytics(searchResults: DrawGameSearchResults) {
        // Draw-number searches and unmatched day counts report an empty past_days.
        val daysSelected = getTimeRangeDropDownSelectedText().lowercase(Locale.ROOT)
        analytics.trackEvent(
            "search_winning_numbers",
            mapOf(
                "past_days" to daysSelected,

                "game_name" to drawGame.name.lowercase(Locale.ROOT),
                "funnel" to "winning numbers",
                "funnel_step_name" to "search past numbers",
                "funnel_step" to "2",
                "response" to if (searchResults.draws.isEmpty()) "no match" else "match"
            )
        )
    }

    private inner class SearchResultCollector : FlowCollector<WinningNumbersSearchListResult> {
        override suspend fun emit(value: WinningNumbersSearchListResult) {
            // Analytics are sent and draws published only for results without an error.
            if (value.error == null) {
                sendSearchResponseAnalytics(value.draws)
                _searchResults.value = value.draws
            }

            _searchErrorEvent.value = when (value.error) {
                null -> null
                // GENERIC maps to the generic error view. Every other non-null error is shown as a
                // connection error.
                WinningNumbersListError.GENERIC -> ErrorViewType.GENERIC_ERROR
                else -> ErrorViewType.CONNECTION_ERROR
            }

        }
    }

    // Clears out the current search query
    fun clearSearchTerms() {
        // This rebuilds the same starting query as the property initialiser. Unlike the setters,
        // it pushes a new UI model even if nothing changed.
        curSearchQuery = if (drawGame.drawGameType == DrawGameType.KENO) {
            WinningNumbersSearchType.DRAW_NUMBER.EMPTY
        }  else {
            WinningNumbersSearchType.NUMBERS(emptyList(), emptyList(), 0, drawGame.drawGameType)
        }
        // Now, send a new search types
        _uiModel.value = WinningNumbersSearchUiModel(
            drawGame,
            curSearchQuery,
            stringResources,
            colorResources
        )
    }

    // Kicks off the search with the repository
    fun search() {
        // Incomplete queries are only logged and never reach the repository, so the loading flag
        // stays unchanged.
        if (!curSearchQuery.isComplete) {
            Log.w("WN Search", "Unable to do search")
            return
        }
        _isLoading.value = true
        viewModelScope.launch {
            winningNumbersRepository.search(
                    drawGame.multiplierLabel,
                    drawGame.drawGameType,
                    curSearchQuery)
                .onCompletion {
                    // onCompletion runs on normal end, failure or cancellation, so the loading
                    // indicator is reset in every case.
                    _isLoading.value = false
                }
                .collect(SearchResultCollector())
        }
    }

    fun sendScreenAnalytics() {
        analytics.trackScreen(
            "%s - winning numbers search".format(drawGame.name.lowercase(Locale.ROOT)),
            "winning numbers"
        )
    }

    // Sets the number of days to search against
    fun setTimePeriodSelected(daysToSearch: Int) {
        // Draw-number queries have no day range, so the request is ignored for them. Otherwise the
        // current number query is copied with the new numDays.
        val searchQuery = if (curSearchQuery is WinningNumbersSearchType.DRAW_NUMBER) {
            null
        } else {
            (curSearchQuery as WinningNumbersSearchType.NUMBERS).copy(
                numDays = daysToSearch,
            )
        }
        // Only update if it's not the same
        if (searchQuery != null && searchQuery != curSearchQuery) {
            curSearchQuery = searchQuery
            _uiModel.value = WinningNumbersSearchUiModel(
                drawGame,
                curSearchQuery,
                stringResources,
                colorResources
            )
        }
    }
}
