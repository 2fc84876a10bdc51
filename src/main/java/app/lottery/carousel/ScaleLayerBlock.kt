/*
 * Applies one uniform scale factor to both axes of a graphics layer.
 */
package app.lottery.carousel

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class ScaleLayerBlock(val scale: Float) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.scaleX = scale
        scope.scaleY = scale
    }
}
