package shimmer

import androidx.compose.ui.graphics.Color

/** How a [Shimmer] band looks: its width and end-point drop in pixels, one sweep's length in ms, its colour. */
data class ShimmerConfig(
    val width: Int,
    val angle: Float,
    val duration: Int,
    val color: Color
)
