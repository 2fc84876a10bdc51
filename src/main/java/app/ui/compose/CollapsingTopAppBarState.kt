package app.ui.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/**
 * Groups the collapsing app bar's pieces. collapseProgress is read-only State, and
 * collapseProgressState is the writable float; listener reads the collapse offset and scope sets it.
 */
class CollapsingTopAppBarState(
    collapseProgress: androidx.compose.runtime.State<Float>,
    val collapseProgressState: MutableFloatState,
    nestedScrollConnection: NestedScrollConnection,
    val scope: (Float) -> Unit,
    val listener: () -> Float
) {
    @JvmField
    val collapseProgress: androidx.compose.runtime.State<Float> = collapseProgress
    val nestedScrollConnection: NestedScrollConnection = nestedScrollConnection
}
