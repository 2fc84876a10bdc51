/*
 * Dashboard items from a promos and rewards load, plus an error that may be null.
 */
package app.dashboard2

import app.dashboard.DashboardItem
import com.va.lottery.data.domain.dashboard.DashboardError

data class DashboardPromosAndRewardsResult(
    val items: List<DashboardItem>,
    val error: DashboardError?
)
