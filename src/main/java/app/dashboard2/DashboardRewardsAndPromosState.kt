/*
 * Promo items, null until set, and a loading flag; both decide whether the rewards card is shown.
 */
package app.dashboard2

import app.dashboard.DashboardItem

data class DashboardRewardsAndPromosState(
    @JvmField val items: List<DashboardItem>? = null,
    @JvmField val isLoading: Boolean = false
)
