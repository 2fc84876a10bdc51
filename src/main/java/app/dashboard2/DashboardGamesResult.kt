package app.dashboard2

import app.dashboard.DashboardGameItem
import com.va.lottery.data.domain.dashboard.DashboardError

/**
 * Result of loading dashboard games: featured and recent lists, plus an error that is null when
 * there is none.
 */
data class DashboardGamesResult(
    val featuredGames: List<DashboardGameItem>,
    val recentGames: List<DashboardGameItem>,
    val error: DashboardError?
)
