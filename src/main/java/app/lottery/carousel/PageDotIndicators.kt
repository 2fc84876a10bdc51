/*
 * Draws a full-width row of circular page dots, one per page. The dot at selectedIndex is fully
 * opaque and the others use the style color at 30% alpha.
 */
package app.lottery.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

private val DefaultStyle = PageDotIndicatorStyle(
    alignment = Arrangement.Center,
    dotSize = 8.dp,
    dotColor = Color.Black,
    dotSpacing = 4.dp)

@Composable
fun PageDotIndicators(
    modifier: Modifier,
    selectedIndex: Int,
    count: Int,
    style: PageDotIndicatorStyle
) {
    // A count of zero, one or less draws nothing, so a single page shows no dots.
    if (count <= 1) return
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = style.alignment,
        verticalAlignment = Alignment.Top
    ) {
        // The leading spacer and the one after each dot put dotSpacing at both ends and between
        // dots. For example, 3 dots of 8dp with 4dp spacing need 4 spacers, which gives 3×8 + 4×4
        // = 40dp.
        Spacer(modifier = Modifier.width(style.dotSpacing))
        repeat(count) { iteration ->
            val alpha = if (iteration == selectedIndex) 1f else 0.3f
            Box(
                modifier = Modifier
                    .requiredSize(style.dotSize)
                    .background(
                        color = style.dotColor.copy(alpha = alpha),
                        shape = CircleShape
                    )
            )
            Spacer(modifier = Modifier.width(style.dotSpacing))
        }
    }
}
