/*
 * Wraps content in MaterialTheme with a Material 3 light scheme whose background and surface are
 * white, while every other color role keeps the light defaults.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val lightColorScheme = lightColorScheme(
    background = Color.White,
    surface = Color.White
)

@Composable
fun LotteryTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = lightColorScheme,
        content = content
    )
}
