package app.ui.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import app.ui.model.CallbackAction

/**
 * Groups the collapsing app bar's pieces. collapseProgress is read-only State, and
 * collapseProgressState is the writable float.
 */
class CollapsingTopAppBarState(
    collapseProgress: androidx.compose.runtime.State<Float>,
    val collapseProgressState: MutableFloatState,
    nestedScrollConnection: NestedScrollConnection,
    val scope: TopAppBarScope,
    val listener: CallbackAction
) {
    val collapseProgress: androidx.compose.runtime.State<Float> = collapseProgress
    val nestedScrollConnection: NestedScrollConnection = nestedScrollConnection
}
