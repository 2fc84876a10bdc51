/*
 * Kind 0 handles an image-load state. A success stores the painter in shared state, an error sets
 * the error flag to true, and other states change nothing. Every other kind expects an error state
 * and passes it, together with both shared states, to DetailBackgroundHeaderKt.onAsyncImageError,
 * returning whatever that call returns.
 */
package app.compose.lambda

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.AsyncImagePainter
import com.va.lottery.compose.detail.DetailBackgroundHeaderKt

class PainterStateHandler(
    private val state: MutableState<Painter?>,
    private val errorFlag: MutableState<Boolean?>,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(target: Any?): Any? {
        when (kind) {
            0 -> {
                val t = target as AsyncImagePainter.State
                if (t is AsyncImagePainter.State.Success) {
                    state.value = t.painter
                } else if (t is AsyncImagePainter.State.Error) {
                    errorFlag.value = true
                }
                return Unit
            }
            else -> return DetailBackgroundHeaderKt.onAsyncImageError(state, errorFlag, target as AsyncImagePainter.State.Error)
        }
    }
}
