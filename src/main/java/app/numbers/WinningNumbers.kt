package app.numbers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.winningnumbers3.DrawInfoUiModel
import app.winningnumbers3.composables.WinningNumbersSingleDraw

/**
 * The draws' winning numbers, one row of balls per draw. [customFontSize] is the gap between the
 * balls and between the rows; [useBoldCircle] fills the balls in the brand colour with white
 * numbers, otherwise they are white with dark numbers.
 */
@Composable
fun WinningNumbers(
    numbers: List<DrawInfoUiModel>,
    modifier: Modifier = Modifier,
    customFontSize: Dp = 8.dp,
    useBoldCircle: Boolean = true,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(customFontSize)) {
        numbers.forEach { draw ->
            WinningNumbersSingleDraw(
                drawInfo = draw,
                ballSize = 36f,
                horizontalSpacing = customFontSize.value,
                verticalSpacing = customFontSize.value,
                numberColor = if (useBoldCircle) ColorPalette.paletteColor19 else Color.White,
                numberTextColor = if (useBoldCircle) Color.White else ColorPalette.paletteColor51,
                matchedColor = ColorPalette.paletteColor37,
            )
        }
    }
}
