/*
 * Groups the row arrangement, dot diameter, dot color and gap used to draw page dot indicators.
 */
package app.lottery.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class PageDotIndicatorStyle(
    val alignment: Arrangement.Horizontal,
    val dotSize: Dp,
    val dotColor: Color,
    val dotSpacing: Dp
)
