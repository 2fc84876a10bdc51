/*
 * Holds the state of the games filter sheet. setData loads the games and categories and computes
 * startingFilter from the previous selection plus defaults. The sheet reports each change through
 * updateFilters into selectedFilters, and the two analytics methods log apply and clear events.
 * setData must run before a sheet reads games, categories or startingFilter, and clearData sets
 * everything back to empty.
 */
package com.va.lottery.feature.games.filter

import analytics.Analytics
import androidx.lifecycle.ViewModel
import com.va.lottery.data.domain.game.FilterGame
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import resources.StringResources

class FilterViewModel(
    private val stringResources: StringResources,
    private val analytics: Analytics
) : ViewModel() {

    private val _selectedFilters = MutableStateFlow<List<FilterOption>>(emptyList())
    val selectedFilters: StateFlow<List<FilterOption>> = _selectedFilters.asStateFlow()

    var games = emptyList<FilterGame>()
    var categories = emptyList<FilterCategory>()
    var previousFilters = emptyList<FilterOption>()

    private var defaultFilters: List<FilterOption> = listOf()
    var startingFilter = listOf<FilterOption>()

    fun updateFilters(selected: List<FilterOption>) {
        _selectedFilters.value = selected
    }

    fun sendApplyFilterAnalytics(
        categories: List<FilterCategory>,
        selectedOptions: HashSet<FilterOption>
    ) {
        // Sends one entry per category, mapping its name to its selected option titles, lowercased
        // and joined by "|". For example, choosing Daily and Weekly gives "daily|weekly". A
        // category with nothing chosen maps to an empty string, and if two categories share a
        // name, the later one's value is kept.
        analytics.trackEvent(
            "apply_filter",
            categories.map { it.name }
                .zip(categories.map { filterCategory ->
                    filterCategory.options.filter { it in selectedOptions }
                        .joinToString("|") { filterOption ->
                            stringResources.getString(filterOption.titleRes).lowercase()
                        }
                })
                .toMap()
        )
    }

    fun sendClearFilterAnalytics() {
        analytics.trackEvent(
            "clear_filter",
            emptyMap()
        )
    }

    fun clearData() {
        setData(listOf(), listOf(), listOf())
        updateFilters(listOf())
    }

    fun setData(
        newGames: List<FilterGame>,
        newCategories: List<FilterCategory>,
        currentFilters: List<FilterOption>
    ) {
        this.games = newGames
        this.categories = newCategories
        this.previousFilters = currentFilters
        // Keeps the categories that require a selection but have no option among the previous
        // filters. When there are no previous filters, every required category qualifies.
        val categoriesWithNoSelection = categories
            .filter { it.requiresSelection }
            .filter {
                previousFilters.isEmpty() || previousFilters.none { option ->
                    it.options.contains(
                        option
                    )
                }
            }
        // Each such category defaults to its first option, so a required category with no options
        // makes first() throw. Example: with required categories A(a1, a2) and B(b1, b2) and
        // previous filters [b2], the defaults are [a1] and startingFilter becomes [a1, b2].
        this.defaultFilters = categoriesWithNoSelection.map { it.options.first() }
        this.startingFilter = defaultFilters + previousFilters
    }
}
