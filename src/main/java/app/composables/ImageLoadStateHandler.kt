/*
 * One function object whose behavior depends on kind: 0 clears a Boolean state when image loading
 * starts, 1 draws content only while that state is true, and any other kind stores the argument as
 * a Dp.
 */
package app.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImagePainter

@Suppress("UNCHECKED_CAST")
class ImageLoadStateHandler(
    val state: MutableState<*>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // If the argument or state has the wrong type for the kind, this throws
        // ClassCastException.
        when (kind) {
            0 -> {
                p1 as AsyncImagePainter.State.Loading
                (state as MutableState<Any?>).value = false
            }
            1 -> {
                val scope = p1 as ContentDrawScope
                if (state.value as Boolean) {
                    scope.drawContent()
                }
            }
            else -> (state as MutableState<Any?>).value = p1 as Dp
        }
    }
}
