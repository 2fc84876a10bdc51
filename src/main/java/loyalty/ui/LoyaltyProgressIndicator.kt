/*
 * Draws a horizontal progress bar with an optional caption under it. A 20dp track, clipped to
 * rounded ends and tinted at 20% alpha, holds an inner box whose width is the progress fraction of
 * the track, filled with a vertical gradient. The caption is added only when a label is given, 8dp
 * below the bar.
 */
package loyalty.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.ColorPalette

@Composable
fun LoyaltyProgressIndicator(
    modifier: Modifier,
    progress: Float,
    label: String?,
    textAlign: TextAlign,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Box(
            modifier = Modifier
                .height(20.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(32.dp))
                .background(ColorPalette.paletteColor23.copy(alpha = .20f))
        ) {
            // The fill takes progress as a fraction of the track width, so 0.25f fills a quarter
            // of it. The outer clip trims the fill's ends to the track's rounded corners.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(progress)
                    .background(
                        brush = Brush.verticalGradient(colors = listOf(ColorPalette.paletteColor28, ColorPalette.paletteColor29)),
                        shape = RoundedCornerShape(32.dp),
                    )
            )
        }
        // A null label drops both the spacer and the text, leaving only the 20dp bar.
        if (label != null) {
            Spacer(Modifier.height(8.dp))
            Text(
                label,
                modifier = Modifier.fillMaxWidth(),
                style = AppTypography.typography.bodySmall.copy(color = ColorPalette.paletteColor01),
                textAlign = textAlign,
            )
        }
    }
}
