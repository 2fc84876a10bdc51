/*
 * Sets a graphics layer's horizontal and vertical scale to the same value, read from a State on
 * every invocation.
 */
package app.composables

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsScaleBlock(
    val scale: State<Float>,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(it: GraphicsLayerScope) {
        it.scaleX = scale.value
        it.scaleY = scale.value
    }
}
