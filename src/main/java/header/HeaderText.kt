/*
 * Draws a header as a lazy column of four rows: HeaderSlots.leading, the title,
 * HeaderSlots.trailing and an optional subtitle. When showPlaceholder is true, shimmer bars
 * replace the title and subtitle text. Each bar is as tall as the font size of the text style it
 * stands in for. The title and subtitle are built as composable lambdas first, then passed as list
 * items that are each invoked in their own row.
 */
package header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import shimmer.Shimmer

@Composable
internal fun HeaderText(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    showPlaceholder: Boolean = false,
) {

    val titleComposable: @Composable () -> Unit = {
        val density = LocalDensity.current
        val height = with(density) {
            // The style's font size is converted from sp to dp through the current density, so the
            // shimmer bar is as tall as the title's font size.
            AppTypography.titleLarge.displayLarge.fontSize.toDp()
        }
        if (showPlaceholder) {
            // The title placeholder spans 60% of the available width, against 40% for the subtitle
            // bar.
            Shimmer(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .height(height)
                    .clip(RoundedCornerShape(10.dp))
            )
         } else {
            // The test tag lets UI tests find the title node.
            Text(
                text = title,
                modifier = Modifier
                    .testTag("headerTitle"),
                style = AppTypography.titleLarge.displayLarge.copy(
                    color = Color.White,
                )
            )
        }
    }

    // Only a non-null subtitle gets a lambda, so a subtitle shimmer appears in the placeholder
    // state only when a subtitle string was passed.
    val subtitleComposable: (@Composable () -> Unit)? = subtitle?.let {
        {
            val density = LocalDensity.current
            val height = with(density) {
                AppTypography.titleLarge.bodySmall.fontSize.toDp()
            }
             if (showPlaceholder) {
                Shimmer(
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .height(height)
                        .clip(RoundedCornerShape(6.dp))
                )
            } else {
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .testTag("headerSubtitle"),
                    style = AppTypography.titleLarge.bodySmall.copy(
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }

    val columnItems = arrayListOf(
        HeaderSlots.leading,
        titleComposable,
        HeaderSlots.trailing,
        subtitleComposable,
    )
    // The content lambda is remembered against columnItems, so it is rebuilt only when that list
    // is not equal to the one from the previous composition.
    val content: LazyListScope.() -> Unit = remember(columnItems) {
        {
            // A missing subtitle leaves an empty slot
            items(columnItems) { slot -> slot?.invoke() }
        }
    }
    LazyColumn(modifier = modifier, content = content)
}
