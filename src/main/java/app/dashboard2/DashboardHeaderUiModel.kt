/*
 * Header content: login flag, title, subtitle, and a balance split into currency symbol, dollars
 * and cents.
 */
package app.dashboard2

data class DashboardHeaderUiModel(
    val loggedIn: Boolean = false,
    @JvmField val title: String = "",
    val subtitle: String = "",
    val balanceCurrencySymbol: String = "",
    val balanceDollars: String = "",
    val balanceCents: String = ""
)
