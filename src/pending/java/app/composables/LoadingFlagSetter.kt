package app.composables

import actions.cardModifier
import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

/** Sets [state] to true on an image error (kind 0), or to false while loading. */
internal class LoadingFlagSetter(
    @JvmField val state: MutableState<Boolean>,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit =
        when (kind) {
            0 -> {
                p1 as AsyncImagePainter.State.Error
                state.value = true
            }
            else -> {
                // The cast throws ClassCastException unless the painter state is Loading, so this
                // branch accepts only loading callbacks.
                p1 as AsyncImagePainter.State.Loading
                cardModifier
                state.value = false
            }
        }
}
