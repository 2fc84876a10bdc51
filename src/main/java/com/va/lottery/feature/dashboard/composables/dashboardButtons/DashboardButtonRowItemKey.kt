package com.va.lottery.feature.dashboard.composables.dashboardButtons

import dashboard.buttons.DashboardButtonItem

/**
 * Default content type for dashboard button items: every item shares the same (null) type.
 */
internal object DashboardButtonRowItemKey : (DashboardButtonItem) -> Nothing? {

    /**
     * Returning null for every item puts all buttons in one shared content type.
     */
    override fun invoke(item: DashboardButtonItem) = null
}
