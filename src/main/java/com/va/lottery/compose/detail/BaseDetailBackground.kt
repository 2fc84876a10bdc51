/*
 * Draws a colored swoop drawable behind the caller's content and sizes it to match that content.
 * The swoop image is recolored in drawWithContent: it is drawn into an offscreen layer, and a
 * vertical gradient derived from colorDetails is painted over it with SRC_IN, so only the
 * drawable's opaque shape keeps the color. The content sits in a sibling BoxWithConstraints whose
 * measured height is written to the swoopWidth state, and on the next composition that value
 * becomes the image's height. The content's top padding scales with the available width, using a
 * smaller factor for the inverse drawable.
 */
package com.va.lottery.compose.detail

import android.annotation.SuppressLint
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.va.lottery.R

/**
 * Returns a fraction of the given width, so the gap above the content grows with screen width; for
 * example, 360dp gives 72dp for the regular swoop and 43.2dp for the inverse one.
 */
private fun calculateContentTopPadding(swoopWidth: Dp, isInverse: Boolean): Dp {
    val multipler = if (isInverse) 0.12f else 0.2f
    return (swoopWidth * multipler)
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun BaseDetailBackground(
    modifier: Modifier = Modifier,
    colorDetails: Color,
    inverseSwoop: Boolean = false,
    content: @Composable () -> Unit
) {
    // Needed to convert the pixel height reported by onSizeChanged into dp.
    val density = LocalDensity.current
    // Holds the content area's last measured height in dp, although the name says width. It is
    // null until the first onSizeChanged callback, so the first frame draws the image without a
    // fixed height.
    val swoopWidth = remember { mutableStateOf<Dp?>(null) }

    // Background Container
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Background Swoop (Inverse or Regular)
        val swoopModifier = modifier
            .align(Alignment.TopCenter)
            .fillMaxWidth()
            .drawWithContent {
                val canvas = drawContext.canvas

                val nativeCanvas = canvas.nativeCanvas
                // saveLayer with these bounds gives an offscreen buffer the size of the image.
                // Without it, SRC_IN would blend against whatever was already on the screen
                // canvas, not only against the drawable.
                val canvasBounds = RectF(0F, 0F, size.width, size.height)
                // Save the drawing context into a layer before applying any effects
                nativeCanvas.saveLayer(canvasBounds, null)

                // Draw the original content (the static image)
                drawContent()

                // Draw the vertical color gradient over the image
                nativeCanvas.drawRect(canvasBounds, Paint().apply {
                    // The gradient runs from y=0 to 30% of the height, and CLAMP fills everything
                    // below that with the end color. The start color adds 50 to each channel of
                    // colorDetails, capped at 255, which gives a lighter top; the alpha of
                    // colorDetails is ignored. Example: red 0.5 gives 177 at the top and 127 lower
                    // down; red 0.9 gives 279, capped to 255, and 229.
                    this.shader = LinearGradient(
                        0f, 0f,
                        0f, size.height * .3f,
                        android.graphics.Color.argb( // Gradient start color (top)
                            255, // Alpha (fully opaque)
                            (50 + (colorDetails.red * 255)).toInt()
                                .coerceAtMost(255), // Red
                            (50 + (colorDetails.green * 255)).toInt()
                                .coerceAtMost(255), // Green
                            (50 + (colorDetails.blue * 255)).toInt().coerceAtMost(255)  // Blue
                        ),
                        android.graphics.Color.argb( // Gradient end color
                            255, // Alpha (fully opaque)
                            (colorDetails.red * 255).toInt(), // Red
                            (colorDetails.green * 255).toInt(), // Green
                            (colorDetails.blue * 255).toInt()  // Blue
                        ),

                        Shader.TileMode.CLAMP
                    )
                    // Keep the gradient only where the image was drawn
                    this.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                })

                // Restore the canvas state to allow further drawing
                nativeCanvas.restore()
            }
            .then(
                swoopWidth.value?.let { width ->
                    Modifier.height(height = width)
                } ?: Modifier
            )
        // ContentScale.Crop with TopCenter alignment keeps the drawable covering its bounds. When
        // the height taken from swoopWidth is shorter than the scaled image, the excess is trimmed
        // from the bottom.
        Image(
            painter = painterResource(
                if (inverseSwoop) {
                    R.drawable.ic_inverse_swoop
                } else {
                    R.drawable.ic_swoop
                }
            ),
            contentDescription = null,
            modifier = swoopModifier,
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
            colorFilter = null

        )

        // Main Content area with dynamic padding
        BoxWithConstraints(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .onSizeChanged { size ->
                    with(density) {
                        // The measured height includes the top padding and the 25dp bottom
                        // padding. Writing it back resizes only the sibling image, so it does not
                        // feed back into this box's own measurement.
                        swoopWidth.value = size.height.toDp()
                    }
                }
        ) {

            // Content Box
            Box(
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = calculateContentTopPadding(
                        this@BoxWithConstraints.maxWidth,
                        inverseSwoop
                    ),
                    end = 0.dp,
                    bottom = 25.dp
                ),
                contentAlignment = Alignment.TopStart
            ) {
                // The caller's content is measured here, and its height plus both paddings is what
                // onSizeChanged reports.
                content() // Render the passed content
            }
        }
    }
}
