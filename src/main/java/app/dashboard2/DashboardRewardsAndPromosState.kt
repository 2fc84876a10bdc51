package app.dashboard2

import app.dashboard.DashboardItem

/**
 * DashboardContentBuilder shows the promos card when isLoading is true or items is non-empty.
 */
data class DashboardRewardsAndPromosState(
    val items: List<DashboardItem>? = null,
    val isLoading: Boolean = false
)
