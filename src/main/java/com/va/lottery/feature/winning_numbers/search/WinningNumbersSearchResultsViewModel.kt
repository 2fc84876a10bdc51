/*
 * Builds one display model for the search results from navigation arguments and exposes it as
 * LiveData. Both "drawGameSearchResults" and "drawGame" must be in the SavedStateHandle when the
 * view model is created, or construction fails. The header text depends on the kind of search,
 * each draw becomes a DrawInfoUiModel, and an ending message is added only when another page
 * exists. The fragment uses drawGame and getResultForId for navigation and calls
 * sendScreenAnalytics on resume.
 */
package com.va.lottery.feature.winning_numbers.search

import com.va.lottery.R
import analytics.Analytics
import colors.ColorResources
import resources.StringResources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.winningnumbers3.DrawInfoUiModel
import com.va.lottery.analytics.AnalyticsScreen
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.DrawGameSearchResults

class WinningNumbersSearchResultsViewModel(
    private val analytics: Analytics,
    colorResources: ColorResources,
    stringResources: StringResources,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * error throws IllegalStateException, so a missing argument fails when the view model is
     * constructed, not later.
     */
    private val results = savedStateHandle.get<DrawGameSearchResults>("drawGameSearchResults")
        ?: error("DrawGameSearchResults not passed to Winning Numbers Search Results Fragment")

    val drawGame = savedStateHandle.get<DrawGame>("drawGame")
        ?: error("drawGame not passed to Winning Numbers Search Results Fragment")


    /**
     * Computed once at construction and never updated. The when covers both subtypes of the sealed
     * interface, so it needs no else branch.
     */
    val uiModel: LiveData<WinningNumbersSearchResultsUIModel> = MutableLiveData(
        WinningNumbersSearchResultsUIModel(
            header = when (val searchQuery = results.searchQuery) {
                is WinningNumbersSearchType.DRAW_NUMBER -> stringResources.getString(
                    R.string.winning_numbers_search_draw_number_results,
                    searchQuery.drawNumber
                )
                is WinningNumbersSearchType.NUMBERS -> stringResources.getString(
                    R.string.winning_numbers_search_numbers_results,
                    searchQuery.numDays
                )
            },
            color = colorResources.getColor(drawGame.drawGameType.cardHeaderColor),
            draws = results.draws.map {
                // Each draw is wrapped with the game and the color resources.
                DrawInfoUiModel(
                    it,
                    drawGame,
                    colorResources,
                    true
                )
            },
            endingMessage = if (results.nextPageUrl != null) stringResources.getString(R.string.winning_numbers_search_more_results) else null
        )
    )

    /**
     * Returns the first draw whose id matches, or null when none does.
     */
    fun getResultForId(id: String) = results.draws.firstOrNull { it.id == id }

    fun sendScreenAnalytics() {
        // An empty draws list selects the no-results screen.
        val screen = if (results.draws.isNotEmpty()) {
            AnalyticsScreen.WINNING_NUMBERS_SEARCH_RESULTS
        } else {
            AnalyticsScreen.WINNING_NUMBERS_SEARCH_NO_RESULTS
        }
        analytics.trackScreen(screen)
    }
}
