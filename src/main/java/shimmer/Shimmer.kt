/*
 * Draws an animated shimmer placeholder by sliding a gradient band across a box that fills the
 * given modifier's bounds. The config's color is turned into a five-stop gradient of varying
 * alpha, and an infinite transition moves the band's right edge x from 0 to duration + width once
 * per duration milliseconds, then restarts.
 */
package shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import app.theme.ColorPalette

/**
 * Default band: 800 px wide, each sweep lasting 1000 ms, with an end point 45 px lower than its
 * start.
 */
val DefaultConfig = ShimmerConfig(
    width = 800,
    angle = 45f,
    duration = 1000,
    color = ColorPalette.paletteColor14
)

@Composable
fun Shimmer(
    modifier: Modifier = Modifier,
    config: ShimmerConfig = DefaultConfig,
) {
    // The alphas are symmetric and lowest in the middle, so the band looks like a fainter streak
    // with matching edges.
    val colors = config.color.run {
        listOf(
            copy(alpha = 0.6f),
            copy(alpha = 0.5f),
            copy(alpha = 0.3f),
            copy(alpha = 0.5f),
            copy(alpha = 0.6f)
        )
    }

    val infiniteTransition = rememberInfiniteTransition()
    // With the defaults, x runs 0 to 1800 over 1000 ms, so the band starts at -800..0, off the
    // left edge, and ends at 1000..1800.
    val x by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = (config.duration + config.width).toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = config.duration,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )

    // The band is always width long on x; config.angle is used as a y offset in pixels, which
    // tilts the gradient.
    val transition = Brush.linearGradient(
        colors,
        start = Offset(x - config.width, 0f),
        end = Offset(x, config.angle)
    )

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // matchParentSize sizes the spacer to the Box without changing the Box's own measured
        // size.
        Spacer(
            modifier = Modifier
                .matchParentSize()
                .background(brush = transition)
        )
    }
}
