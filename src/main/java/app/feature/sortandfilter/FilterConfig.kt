/*
 * Holds two flags and a click callback together as one value.
 */
package app.feature.sortandfilter

data class FilterConfig(
    val isEnabled: Boolean,
    val isActive: Boolean,
    val onClicked: () -> Unit,
)
