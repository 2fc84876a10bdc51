/*
 * Reacts to image-load state changes. A success stores the loaded painter in shared state, an
 * error sets the error flag, and other states leave both untouched. The argument must be an
 * AsyncImagePainter.State, or the cast throws.
 */
package app.compose.lambda

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.AsyncImagePainter

class PainterStateListener(
    private val painterState: MutableState<Painter?>,
    private val errorFlag: MutableState<Boolean?>
) : Function1<Any?, Any?> {
    override fun invoke(target: Any?): Any? {
        val t = target as AsyncImagePainter.State
        if (t is AsyncImagePainter.State.Success) {
            painterState.value = t.painter
        } else if (t is AsyncImagePainter.State.Error) {
            errorFlag.value = true
        }
        return Unit
    }
}
