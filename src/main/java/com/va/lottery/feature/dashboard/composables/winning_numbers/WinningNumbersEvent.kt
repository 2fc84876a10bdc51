/*
 * Lists the actions the winning-numbers card reports upward through onEvent: an item selected by
 * index and id, or a view-more, numbers or learn-more click on one item.
 */
package com.va.lottery.feature.dashboard.composables.winning_numbers

import app.composables.DashboardWinningNumbersUiModel

sealed class WinningNumbersEvent {
    data class ItemSelected(val index: Int, val id: Long) : WinningNumbersEvent()
    data class ViewMoreClicked(val item: DashboardWinningNumbersUiModel) : WinningNumbersEvent()
    data class WinningNumbersClicked(val item: DashboardWinningNumbersUiModel) : WinningNumbersEvent()
    data class LearnMoreClicked(val item: DashboardWinningNumbersUiModel) : WinningNumbersEvent()
}
