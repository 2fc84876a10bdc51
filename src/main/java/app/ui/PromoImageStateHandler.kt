/*
 * Turns image-load events into one shared flag: kind 0 sets it true on an Error state, kind 1
 * clears it on any Boolean, and other kinds clear it on Loading.
 */
package app.ui

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

class PromoImageStateHandler(
    val state: MutableState<Any?>,
    val kind: Int,
) : Function1<Any, kotlin.Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                value as AsyncImagePainter.State.Error
                this.state.value = true
            }
            1 -> {
                value as Boolean
                this.state.value = false
            }
            else -> {
                value as AsyncImagePainter.State.Loading
                this.state.value = false
            }
        }
    }
}
