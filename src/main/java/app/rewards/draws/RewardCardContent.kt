/*
 * Draws one clickable reward row inside a column: a fixed-size image on the left, a text column
 * taking the remaining width, and a faint trailing icon. The class is itself a function of
 * (ColumnScope, Composer, Int), so an instance can be passed wherever composable column content is
 * expected. invoke forwards its three arguments to the stored content lambda. The highlighted flag
 * changes three things: the subheading line limit, the colour of the date label, and whether the
 * entry count is shown.
 */
package app.rewards.draws

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.helpers.UiUtils
import app.theme.AppTypography
import app.theme.ColorPalette
import coil.compose.AsyncImage
import com.va.lottery.R
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import datetime.DateUtils

/**
 * The content lambda reads these values each time it runs. onClick fires on a tap anywhere in the
 * row, and entryCount is shown only when highlighted is true.
 */
class RewardCardContent(
    val onClick: () -> Unit,
    val rewardItem: RewardItem,
    val highlighted: Boolean,
    val entryCount: Int
) : (ColumnScope, Composer, Int) -> Unit {

    // The Compose compiler turns this lambda into a function taking (scope, composer, changed),
    // the shape this class exposes to its callers.
    private val content: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .heightIn(min = 130.dp)
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The placeholder and error painters use the same resource, so a failed image load
            // looks the same as the loading state.
            val placeholder = painterResource(2131231283)
            val error = painterResource(2131231283)
            // Width and height are fixed by dimension resources, and FillBounds stretches the
            // image to fill them without keeping its aspect ratio.
            AsyncImage(
                model = rewardItem.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .requiredWidth(dimensionResource(2131165894))
                    .requiredHeight(dimensionResource(2131165893)),
                placeholder = placeholder,
                error = error,
                contentScale = ContentScale.FillBounds
            )
            // weight(1f) gives this column whatever width the image and the trailing icon leave,
            // so long text wraps or is ellipsized inside that space.
            Column(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .weight(1f)
            ) {
                val typography = AppTypography.typography
                val paletteColor01 = ColorPalette.paletteColor01
                // The heading is parsed from HTML into an annotated string and has no maxLines, so
                // it can wrap to any number of lines.
                Text(
                    text = UiUtils.htmlToAnnotatedString(rewardItem.heading),
                    textAlign = TextAlign.Start,
                    style = typography.labelMedium.copy(color = paletteColor01)
                )
                // The line cap depends on highlighted: a highlighted card cuts the subheading off
                // with an ellipsis after 2 lines, and a normal card after 3.
                Text(
                    text = UiUtils.htmlToAnnotatedString(rewardItem.subheading),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (highlighted) 2 else 3,
                    style = typography.bodySmall.copy(
                        fontSize = 12.sp,
                        textAlign = TextAlign.Start
                    )
                )
                // A null drawDate becomes an empty string in the label format. Otherwise
                // DateUtils.toSlashDate supplies the text.
                val drawDate = rewardItem.drawDate?.let { with(DateUtils) { it.toSlashDate() } }
                Text(
                    text = stringResource(R.string.label_card_added, drawDate ?: ""),
                    style = typography.bodySmall.copy(
                        color = if (highlighted) ColorPalette.paletteColor04 else paletteColor01,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.W700,
                        textAlign = TextAlign.Start
                    )
                )
                // The entry count is converted to a string before formatting, so an entryCount of
                // 5 is passed to the format as "5".
                if (highlighted) {
                    Text(
                        text = stringResource(R.string.my_draw_entries_count, entryCount.toString()),
                        color = ColorPalette.paletteColor04,
                        overflow = TextOverflow.Ellipsis,
                        style = typography.bodySmall.copy(
                            fontSize = 11.sp,
                            textAlign = TextAlign.Start
                        )
                    )
                }
            }
            // The icon is tinted with palette colour 01 at 25% alpha and has a fixed height of
            // 40dp.
            Image(
                painter = painterResource(2131231043),
                contentDescription = null,
                modifier = Modifier
                    .requiredHeight(40.dp)
                    .padding(end = 12.dp),
                colorFilter = ColorFilter.tint(ColorPalette.paletteColor01.copy(alpha = 0.25f))
            )
        }
    }

    /**
     * invoke passes the caller's scope, composer and change flags to the content lambda unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(p1, p2, p3)
    }
}
