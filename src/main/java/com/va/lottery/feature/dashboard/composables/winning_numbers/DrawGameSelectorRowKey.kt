package com.va.lottery.feature.dashboard.composables.winning_numbers

import app.composables.DashboardWinningNumbersUiModel

/**
 * Resolves the content type of the selector item at a given index; all items share one type.
 */
class DrawGameSelectorRowKey(private val items: List<DashboardWinningNumbersUiModel>) :
    (Int) -> Nothing? {

    override fun invoke(index: Int): Nothing? {
        // The lookup makes an out-of-range index throw; every item shares the null type.
        items[index]
        return null
    }
}
