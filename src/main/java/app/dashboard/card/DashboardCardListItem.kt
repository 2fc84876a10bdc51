/*
 * Renders one dashboard card as a row of two equal-width halves: a rounded image on the left, and
 * on the right the title, an optional subtitle, an optional prize and a button. If the image fails
 * to load, a local error flag swaps the image for a coloured box showing the title. The skeleton
 * composable repeats the same row, column weights, widths and image aspect ratio, with shimmer
 * blocks in place of content, so it occupies a similar footprint while data is loading.
 */
package app.dashboard.card

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.theme.AppTypography
import app.theme.ColorPalette
import com.va.lottery.coil.rememberValImageLoader
import shimmer.Shimmer

@SuppressLint("ModifierParameter")
@Composable
fun DashboardCardListItem(
    modifier: Modifier = Modifier,
    item: CardListItem,
    onClick: (() -> Unit)?,
) {
    // Set to true by the image's onError callback, after which the title-on-colour fallback is
    // drawn instead of the image; remember keeps the flag across recompositions of this item.
    var isError by remember { mutableStateOf(false) }
    // Shared by the image and its fallback box so both take the same shape: full column width with
    // height equal to width divided by 1.4, for example 200dp wide gives about 143dp tall.
    val imageModifier =
        Modifier
            .clip(RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .aspectRatio(1.4f)
    val imageLoader = rememberValImageLoader()
    val fallbackTextStyle = AppTypography.typography.bodyMedium
    // Mapping null to an empty string lets the single isNotBlank check below hide the subtitle for
    // null, empty and whitespace-only values alike.
    val subtitle = item.subtitle ?: ""

    // widthIn comes before fillMaxWidth, so the row fills the available width up to 400dp and no
    // further.
    Row(
        modifier =
            modifier
                .widthIn(max = 400.dp) // cap the width on large screens
                .fillMaxWidth()
                .wrapContentHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both columns use weight(1f), so each gets half the row width, for example 200dp each in
        // a 400dp row.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .padding(vertical = 8.dp),
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                if (!isError) {
                    // While the request is in progress, the placeholder paints a flat colour from
                    // a colour resource in the image's shape.
                    AsyncImage(
                        model = item.imageUrl,
                        contentDescription = "${item.title} thumbnail",
                        imageLoader = imageLoader,
                        modifier = imageModifier,
                        placeholder = ColorPainter(colorResource(2131099826)),
                        onLoading = { isError = false },
                        onError = { isError = true },
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    // Colours come from the item's own fields, so the fallback box background and
                    // title colour can differ per card.
                    Box(
                        modifier =
                            imageModifier
                                .background(Color(item.backgroundColor))
                                .padding(8.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            textAlign = TextAlign.Center,
                            text = item.title,
                            style =
                                fallbackTextStyle.copy(
                                    color = Color(item.fallbackTextColor),
                                ),
                        )
                    }
                }
            }
        }

        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(start = 16.dp)
                    .align(Alignment.CenterVertically),
        ) {
            // The right column keeps only a 16dp start padding, so the text sits close to the
            // row's end edge.
            Text(
                text = item.title,
                style = AppTypography.typography.headlineSmall,
                color = ColorPalette.paletteColor51,
            )

            Spacer(modifier = Modifier.height(1.dp))
            if (subtitle.isNotBlank()) {
                Text(
                    text = subtitle,
                    style = AppTypography.typography.bodyMedium,
                    color = ColorPalette.paletteColor51,
                )
            }

            // The spacer sits inside this check, so a card with no prize gets no extra gap.
            if (item.prize != null) {
                Spacer(modifier = Modifier.height(1.dp))
                Text(
                    text = item.prize,
                    style = AppTypography.typography.headlineMedium,
                    color = ColorPalette.paletteColor51,
                )
            }
            Spacer(modifier = Modifier.height(1.dp))
            // A null onClick is replaced with an empty lambda, so the button always receives a
            // handler, and tapping it then does nothing.
            DashboardCardButton(Modifier, item.buttonText, onClick ?: {})
        }
    }
}

@SuppressLint("ModifierParameter")
@Composable
fun DashboardCardListItemSkeleton(modifier: Modifier = Modifier) {
    // Uses the same width cap, weights and vertical padding as DashboardCardListItem, so swapping
    // the skeleton for the real item changes little in the layout.
    Row(
        modifier =
            modifier
                .widthIn(max = 400.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .padding(vertical = 8.dp),
        ) {
            // Same 16dp corners and 1.4 aspect ratio as the real image.
            Shimmer(
                modifier =
                    Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .fillMaxWidth()
                        .aspectRatio(1.4f),
            )
        }

        // Unlike the real item, this column is padded by 16dp on both sides, so its bars end short
        // of the row edge.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterVertically),
        ) {
            // The three bars, 22dp, 16dp and 32dp tall, take the positions of the title, subtitle
            // and button, separated by 8dp and 5dp spacers.
            Shimmer(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .height(22.dp),
            )
            Spacer(modifier = Modifier.height(8.dp))
            Shimmer(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(6.dp))
                        .height(16.dp),
            )
            Spacer(modifier = Modifier.height(5.dp))

            Shimmer(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .height(32.dp),
            )
        }
    }
}
