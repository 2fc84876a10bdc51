/*
 * Draw callback that paints the content, then fades its bottom fadeHeight pixels out to
 * transparent.
 */
package app.ui.compose

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class GradientFadeDrawer(private val fadeHeight: Float) : (ContentDrawScope) -> Unit {
    override fun invoke(p1: ContentDrawScope) = with(p1) {
        drawContent()
        // DstIn keeps content only where the gradient is opaque; with height 100 and fadeHeight
        // 20, alpha falls from full at y=80 to zero at y=100.
        drawRect(
            brush = Brush.verticalGradient(
                colors = listOf(Color.White, Color.Transparent),
                startY = size.height - fadeHeight,
                endY = size.height
            ), blendMode = BlendMode.DstIn
        )
    }
}
