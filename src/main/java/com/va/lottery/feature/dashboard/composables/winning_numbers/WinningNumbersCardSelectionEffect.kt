/*
 * When run, sends an ItemSelected event carrying the pager's current page and the id of the item
 * on that page, but only if that page lies inside the item list.
 */
package com.va.lottery.feature.dashboard.composables.winning_numbers

import androidx.compose.foundation.pager.PagerState
import app.composables.DashboardWinningNumbersUiModel
import kotlinx.coroutines.CoroutineScope

/**
 * Reports the pager's current page as the selected item.
 */
class WinningNumbersCardSelectionEffect(
    private val items: List<DashboardWinningNumbersUiModel>,
    private val pagerState: PagerState,
    private val onEvent: (WinningNumbersEvent) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        if (items.isNotEmpty()) {
            // Stops the pager from indexing past the list: with 3 items and a current page of 3,
            // no event is sent.
            if (pagerState.currentPage < items.size) {
                val event = WinningNumbersEvent.ItemSelected(
                    index = pagerState.currentPage,
                    id = items[pagerState.currentPage].id
                )
                onEvent(event)
            }
        }
    }
}
