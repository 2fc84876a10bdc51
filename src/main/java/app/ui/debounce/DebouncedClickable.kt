/*
 * Wraps a click handler so that calls within one second of the last accepted call are dropped.
 */
package app.ui.debounce

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember

@Composable
fun rememberDebouncedOnClick(onClick: () -> kotlin.Unit): () -> kotlin.Unit {
    val intervalMillis = 1000L
    // Kept across recompositions, while the wrapper is rebuilt when onClick changes.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    return remember(intervalMillis, onClick) {
        object : () -> kotlin.Unit {
            override fun invoke() {
                val now = System.currentTimeMillis()
                // Example: clicks at 5000, 5600 and 6000 ms run onClick at 5000 and at 6000 only.
                if (now - lastClickTime.value >= intervalMillis) {
                    lastClickTime.value = now
                    onClick()
                }
            }
        }
    }
}
