/*
 * Turns winning-numbers UI events into fragment actions, and as a function type it can be passed
 * wherever a (WinningNumbersEvent) -> Unit callback is expected. Selecting an item updates the
 * view model's selected index. Each of the other three clicks navigates for the event's item with
 * its own navigation type.
 */
package com.va.lottery.feature.dashboard

import com.va.lottery.feature.dashboard.composables.winning_numbers.WinningNumbersEvent

internal class WinningNumbersEventHandler(
    private val fragment: DashboardFragment
) : (WinningNumbersEvent) -> Unit {
    override fun invoke(event: WinningNumbersEvent) {
        when (event) {
            is WinningNumbersEvent.ItemSelected -> {
                fragment.viewModel.setSelectedWinningNumbersIndex(event.index)
            }
            is WinningNumbersEvent.ViewMoreClicked -> {
                fragment.handleWinningNumbersNavigation(event.item, WinningNumbersNavigationType.HISTORY)
            }
            is WinningNumbersEvent.LearnMoreClicked -> {
                fragment.handleWinningNumbersNavigation(event.item, WinningNumbersNavigationType.GAME_DETAIL)
            }
            is WinningNumbersEvent.WinningNumbersClicked -> {
                fragment.handleWinningNumbersNavigation(event.item, WinningNumbersNavigationType.PRIZE_DETAILS)
            }
        }
    }
}
