package app.feature.sortandfilter

import androidx.compose.runtime.Composable

/**
 * Model item for dynamic content shown in a staggered grid.
 *
 * @param fullWidth If `true`, the item will span the entire row in a staggered layout.
 * @param ignoreEdgePadding If `true`, the item will ignore the parent's edge padding.
 * @param content The Compose UI content.
 */
data class DynamicContent(
    val fullWidth: Boolean = false,
    val ignoreEdgePadding: Boolean = false,
    val content: @Composable () -> Unit = {},
)
