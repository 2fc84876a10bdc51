/*
 * Draws a painter scaled to fit and centred in the draw area, then erases round-capped strokes 80
 * px wide over it. It erases each stored line and, when both points are set, one more line between
 * the start and end points held in mutable state. BlendMode.Clear makes the stroked pixels
 * transparent instead of painting a colour. The image is drawn first, so the clears have pixels to
 * remove.
 */
package app.compose.lambda

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import kotlin.math.min

class PainterLineDrawer(
    private val painter: Painter,
    private val lines: List<Pair<Offset, Offset>>,
    private val startPoint: MutableState<Offset?>,
    private val endPoint: MutableState<Offset?>
) : Function1<Any?, Any?> {
    override fun invoke(target: Any?): Any? {
        val scope = target as DrawScope
        val size = painter.intrinsicSize
        val realSize = scope.size
        // The fit scale is the smaller of the two ratios, which keeps the whole image visible. For
        // example, a 100x50 image in a 300x300 area gives min(3, 6) = 3 and is drawn at 300x150.
        val scale = min(realSize.width / size.width, realSize.height / size.height)
        // These are the centring offsets. In the same example, x = (300 - 300) / 2 = 0 and y =
        // (300 - 150) / 2 = 75.
        val x = (realSize.width - size.width * scale) / 2f
        val y = (realSize.height - size.height * scale) / 2f
        scope.drawContext.transform.translate(x, y)
        with(painter) {
            scope.draw(Size(size.width * scale, size.height * scale))
        }
        // This undoes the translation, so the erase lines below are placed in the scope's own
        // coordinates rather than relative to the image.
        scope.drawContext.transform.translate(-x, -y)
        
        lines.forEach { line ->
            scope.drawLine(
                color = Color.Transparent,
                start = line.first,
                end = line.second,
                strokeWidth = 80f,
                cap = StrokeCap.Round,
                blendMode = BlendMode.Clear
            )
        }
        // The in-progress line is erased only when both of its ends are set.
        if (startPoint.value != null && endPoint.value != null) {
            scope.drawLine(
                color = Color.Transparent,
                start = startPoint.value!!,
                end = endPoint.value!!,
                strokeWidth = 80f,
                cap = StrokeCap.Round,
                blendMode = BlendMode.Clear
            )
        }
        return Unit
    }
}
