package app.survey

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The challenge header's animated image frame and overlay colour at one moment (SwoopsHeader). */
data class HeaderDimens(
    val imageHeight: Dp,
    val imageWidth: Dp,
    val blurRadius: Dp,
    val topPadding: Dp,
    val bottomPadding: Dp,
    val overlayColor: Color,
)
