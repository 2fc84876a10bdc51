package header

import androidx.compose.runtime.Composable

/** The fixed slots around [HeaderText]'s title: nothing before it and nothing after it. */
internal object HeaderSlots {
    val leading: @Composable () -> Unit = {}
    val trailing: @Composable () -> Unit = {}
}
