/*
 * Recent and featured game lists, both null until set, with a loading flag.
 */
package app.dashboard2

import app.dashboard.DashboardGameItem

data class DashboardGamesState(
    @JvmField val recent: List<DashboardGameItem>? = null,
    @JvmField val featured: List<DashboardGameItem>? = null,
    @JvmField val isLoading: Boolean = false
)
