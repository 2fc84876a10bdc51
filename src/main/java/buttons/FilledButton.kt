/*
 * Draws a full-width Material 3 button whose visible fill comes from a background modifier, not
 * from the button's own container. The container colors are transparent so that this rounded
 * background shows through. The fill is enabledColor while enabled and a fixed palette color while
 * disabled.
 */
package buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

@Composable
fun FilledButton(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    enabledColor: Color = ColorPalette.paletteColor21,
    content: @Composable (RowScope.() -> Unit),
) {
    // The button's clip shape uses 16dp corners, but the painted background uses 32dp corners.
    val shape = RoundedCornerShape(16.dp)
    val colors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
    )

    // The disabled branch ignores enabledColor, so callers cannot change the disabled fill.
    val backgroundColor = if (enabled) {
        enabledColor
    } else {
        ColorPalette.paletteColor04
    }

    // The caller's modifier comes before the background, so any padding it sets falls outside the
    // fill. The chain also enforces a height of at least 56dp and fills the available width.
    return Button(
        onClick = onClick,
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(32.dp),
            )
            .defaultMinSize(minHeight = 56.dp)
            .fillMaxWidth(),
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = PaddingValues(
            horizontal = 32.dp,
            vertical = 0.dp,
        ),
        interactionSource = remember { MutableInteractionSource() },
        content = { content() },
    )
}
