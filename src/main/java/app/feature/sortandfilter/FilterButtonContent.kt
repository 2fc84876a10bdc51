/*
 * Draws a composable row for a slot with row scope: a rotated icon, a 5 dp gap and a one-line
 * label, over a two-color gradient only when the button is both enabled and active. All state
 * comes in through the constructor, so a changed flag or font size needs a new instance before the
 * look changes.
 */
package app.feature.sortandfilter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.va.lottery.R
import app.theme.AppTypography

class FilterButtonContent(
    private val isEnabled: Boolean,
    private val isActive: Boolean,
    private val modifier: Modifier,
    private val fontSize: TextUnit,
) : @Composable (RowScope) -> Unit {

    @Composable
    override operator fun invoke(p1: RowScope) {
        // Both flags must hold for the gradient. Enabled but inactive, or active but disabled,
        // falls to the transparent pair, so no background shows.
        val gradient = if (isEnabled && isActive) {
            listOf(
                Color(0xFF00A1DC),
                Color(0xFF3459A6),
            )
        } else {
            // Two transparent stops keep the same linear gradient brush call working, since it
            // takes a list of colors rather than a single color.
            listOf(Color.Transparent, Color.Transparent)
        }

        // The padding comes after the background in the chain, so the gradient also fills the 18
        // by 12 dp inset around the icon and label.
        Row(
            modifier = Modifier
                .background(
                    brush = Brush.linearGradient(gradient)
                )
                .padding(
                    horizontal = 18.dp,
                    vertical = 12.dp,
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description, so accessibility services skip it and only the
            // label is read.
            Icon(
                painter = painterResource(id = R.drawable.ic_fill),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .rotate(90f),
            )
            Spacer(modifier.width(5.dp))
            // The label is kept to one line at the given size.
            Text(
                text = stringResource(id = R.string.lbl_filter),
                maxLines = 1,
                style = AppTypography.typography.bodyLarge.copy(
                    fontSize = fontSize
                )
            )
        }
    }
}
