/*
 * Builds the content of a favourite toggle button as a row: an icon, a 6 dp gap, then the label.
 * During layout the icon writes its own position into the two shared float states, so any code
 * holding offsetX and offsetY can place something over the icon. The icon takes iconTint only
 * while isFavorite is true; otherwise it uses the text colour.
 */
package games.base.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTypography

class FavoriteButtonContent(
    val sizeDp: Dp,
    val density: Density,
    val isFavorite: Boolean,
    val textColor: Color,
    val icon: Painter,
    val label: String,
    val offsetX: MutableFloatState,
    val offsetY: MutableFloatState,
    val iconTint: State<Color>
) {
    /**
     * Used as RowScope content; the contentDescription switches between remove and add wording
     * with isFavorite.
     */
    val content: @Composable RowScope.() -> Unit = {
        val iconModifier = Modifier
            .size(sizeDp)
            .onGloballyPositioned { coordinates ->
                // The icon's centre x and top edge: a 24x24 icon at (10, 40) gives 22 and 40.
                val topLeft = coordinates.positionInParent()
                // The values are in pixels, because the coordinates report sizes and positions in
                // pixels rather than dp.
                offsetX.floatValue = coordinates.size.width / 2f + topLeft.x
                offsetY.floatValue = topLeft.y
            }

        Icon(
            painter = icon,
            contentDescription = if (isFavorite) "Click to remove from favorites" else "Click to add to favorites",
            modifier = iconModifier,
            tint = if (isFavorite) iconTint.value else textColor
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = label,
            color = textColor,
            style = AppTypography.typography.headlineMedium
        )
    }
}
