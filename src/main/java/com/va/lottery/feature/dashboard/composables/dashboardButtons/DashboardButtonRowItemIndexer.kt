package com.va.lottery.feature.dashboard.composables.dashboardButtons

import dashboard.buttons.DashboardButtonItem

/**
 * Resolves the content type of the button at a given index; all buttons share one type.
 */
internal class DashboardButtonRowItemIndexer(
    private val itemsLambda: DashboardButtonRowItemKey,
    private val items: List<DashboardButtonItem>,
) : (Int) -> Nothing? {

    override fun invoke(index: Int): Nothing? {
        // The lookup still throws for an out-of-range index, though its result is unused.
        items[index]
        return null
    }
}
