/*
 * Routes one call to one of three behaviours chosen by kind, casting target1, target2 and the
 * argument to types that depend on kind. Kind 0 is a graphics-layer block: it applies the first
 * Animatable's current value to both scale axes and the second's value to alpha, then returns
 * Unit. Kind 1 passes two edit commands and an EditProcessor to EditProcessor.a and returns its
 * result. Every other kind passes a Fragment, a three-argument function and a Context to
 * AndroidViewBindingKt.j.
 */
package app.compose.lambda

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.viewinterop.AndroidViewBindingKt
import androidx.fragment.app.Fragment

class DispatchLambda (
    private val kind: Int,
    private val target1: Any?,
    private val target2: Any?,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(target: Any?) : Any? {
        // If an argument has the wrong type for the chosen kind, the cast throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val scope = target as GraphicsLayerScope
                val scale = target1 as Animatable<Float, AnimationVector1D>
                // Both axes read the same value, so scaling stays uniform; a value of 0.5 halves
                // both width and height.
                scope.scaleX = scale.value
                scope.scaleY = scale.value
                val rotation = target2 as Animatable<Float, AnimationVector1D>
                scope.alpha = rotation.value
                return Unit
            }
            1 -> return (EditProcessor.a(target1 as EditCommand, target2 as EditProcessor, target as EditCommand))
            else -> return (AndroidViewBindingKt.j((target1 as Fragment), (target2 as Function3<*, *, *, *>), target as Context))
        }
    }
}
