package app.composables

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

/** Sets [state] to true on an image error (kind 0), or to the given flag otherwise. */
internal class ErrorFlagSetter(
    @JvmField val state: MutableState<Boolean>,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit =
        when (kind) {
            0 -> {
                // The cast only checks the type and throws ClassCastException for any other
                // painter state.
                p1 as AsyncImagePainter.State.Error
                state.value = true
            }
            else -> state.value = p1 as Boolean
        }
}
