package app.dashboard2

import app.dashboard.DashboardGameItem

/**
 * The lists default to null, so an unset list stays distinct from an empty one.
 */
data class DashboardGamesState(
    val recent: List<DashboardGameItem>? = null,
    val featured: List<DashboardGameItem>? = null,
    val isLoading: Boolean = false
)
