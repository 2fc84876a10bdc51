/*
 * Renders a game's prize table and the two states shown in its place: an error block with a retry
 * button and a loading shimmer. BasePrizeTable draws each inner array as one row of equal-width,
 * centred cells and treats row 0 as the header. The three composables share no state. The caller
 * picks which one to show and owns the retry logic it passes in as onRetry.
 */
package games.base.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTypography
import app.theme.ColorPalette
import com.va.lottery.R
import shimmer.DefaultConfig
import shimmer.Shimmer

@Composable
fun BasePrizeTable(
    modifier: Modifier,
    prizeTable: List<Array<CharSequence>>,
    backgroundColor: Color,
    textColor: Color
) {
    // With no rows nothing is emitted, not even the empty Column, so the caller's modifier takes
    // up no space.
    if (prizeTable.isEmpty()) return
    // On a white background a fixed palette colour is used for stripes. On any other colour, a 10%
    // white layer is flattened onto it with compositeOver, giving an opaque, slightly lighter
    // shade of that same background.
    val stripeColor = if (backgroundColor == Color.White) {
        ColorPalette.paletteColor10
    } else {
        Color.White.copy(alpha = 0.1f).compositeOver(backgroundColor)
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.Start
    ) {
        prizeTable.forEachIndexed { index, row ->
            val isHeader = index == 0
            // Only even indices from 2 upward are striped. With the header at 0, the data rows run
            // plain (1), striped (2), plain (3), striped (4), and the >= 2 check keeps the header
            // unstriped.
            val backgroundValues = when {
                index >= 2 && index % 2 == 0 -> stripeColor
                else -> Color.Transparent
            }

            val rowModifier = Modifier
                .fillMaxWidth()
                .background(backgroundValues)
                .then(
                    if (isHeader) Modifier.semantics(mergeDescendants = false) {} else Modifier
                )

            Row(
                modifier = rowModifier,
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Every cell has weight 1f, so the cells split the row width equally. A row with
                // fewer cells gets wider cells, and columns only line up when all arrays have the
                // same length.
                row.forEachIndexed { _, cellValue ->
                    Text(
                        text = cellValue.toString(),
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 4.dp, vertical = if (isHeader) 5.6.dp else 8.dp),
                        style = AppTypography.typography.bodySmall.copy(
                            fontWeight = if (isHeader) FontWeight.Bold else FontWeight.Normal,
                            fontSize = 13.sp
                        ),
                        color = textColor,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // The divider follows the header only when at least one data row exists, so a table
            // with only a header has no trailing line.
            if (isHeader && prizeTable.size > 1) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = textColor.copy(alpha = 0.2f)
                )
            }
        }
    }
}

@Composable
fun BasePrizeTableError(
    modifier: Modifier,
    onRetry: () -> Unit,
    textColor: Color,
    buttonColor: Color,
    contentColor: Color
) {
    // The font scale multiplies the icon size and the icon-to-text gap. At a scale of 1.5 the icon
    // is 30dp with a 6dp gap, so it stays in proportion to the scaled text.
    val currentFontScale = LocalConfiguration.current.fontScale

    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 200.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp * currentFontScale),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_error),
                contentDescription = null,
                modifier = Modifier.size(20.dp * currentFontScale),
                tint = textColor
            )
            Text(
                text = stringResource(id = R.string.base_error_server),
                color = textColor,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
        // The button calls onRetry directly and holds no loading state, so each repeated tap
        // triggers another retry.
        Button(
            onClick = onRetry,
            colors = ButtonDefaults.buttonColors(
                containerColor = buttonColor,
                contentColor = contentColor,
            )
        ) { Text(text = stringResource(id = R.string.retry), color = contentColor) }
    }
}

@Composable
fun BasePrizeTableSkeleton(modifier: Modifier, shimmerColor: Color = ColorPalette.paletteColor14) {
    // The shimmer has a fixed 200dp height, the same value the error block uses as its minimum
    // height. Only its colour is changed from DefaultConfig.
    Shimmer(
        modifier = modifier
            .fillMaxWidth()
            .height(200.dp)
            .clip(RoundedCornerShape(12.dp)),
        config = DefaultConfig.copy(
            color = shimmerColor
        )
    )
}
