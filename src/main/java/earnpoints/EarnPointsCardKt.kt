/*
 * Renders, as Jetpack Compose UI, a loyalty card that lists ways to earn points. earnPointsCard
 * draws a header from two string resources, then walks the action list and sends each item, by its
 * runtime type, to one of three tile composables, with hairline dividers between tiles. Each tile
 * is a clickable column whose callback captures its own item, so the caller's navigationAction
 * gets the action that was tapped. Offer and challenge tiles load their images with Coil and use a
 * local icon when none is shown, render their text from HTML and skip empty fields, while
 * challengePointsBox shows a value rounded to a whole number of points.
 */
@file:JvmName("EarnPointsCardKt")

package earnpoints

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.helpers.htmlToAnnotatedString
import app.theme.AppTypography
import app.theme.ColorPalette
import coil.compose.AsyncImage
import com.va.lottery.R
import com.va.lottery.feature.loyalty.LoyaltyCardComposable
import com.va.lottery.feature.rewards.earn_points.EarnPointsGameTiles
import kotlin.math.roundToInt

/** The icon shown while an offer or challenge image loads, fails or is missing. */
private val familyLotterySmallIcon = R.drawable.ic_lottery

@Composable
fun challengePointsBox(points: String?, compact: Boolean = false) {
    Box(
        modifier = Modifier
            .background(
                color = ColorPalette.paletteColor37,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen._8sdp))
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Compact mode pads 12dp horizontally and 4dp vertically for a wider, flatter pill; the
        // default pads 6dp on every side.
        Row(
            modifier = Modifier.padding(
                if (compact) PaddingValues(horizontal = 12.dp, vertical = 4.dp)
                else PaddingValues(all = 6.dp)
            ),

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The number is rounded before display, so "40.0" and "39.6" both appear as "40
            // Points".
            val points1 =
                (if (points.isNullOrEmpty()) "" else points.toDouble().roundToInt()
                    .toString()) + " Points"
            // Compact mode uses 17sp, a larger font than the default 12sp.
            Text(
                text = points1,
                color = ColorPalette.paletteColor01,
                textAlign = TextAlign.Center,
                style = AppTypography.typography.bodySmall.copy(
                    fontSize = (if (compact) 17 else 12).sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}

/**
 * Shows a built-in game tile from resource ids only: a drawable for the icon and string ids for
 * title, subtitle and description. Nothing is hidden conditionally, so every field always appears.
 */
@Composable
fun addResourceTile(
    item: EarnPointsGameTiles,
    navigationAction: () -> Unit
) {
    // clickable comes before padding, so the padded margin is also part of the tap target.
    Column(
        modifier = Modifier
            .clickable {
                navigationAction()
            }
            .padding(dimensionResource(id = R.dimen._6sdp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // requiredWidth and requiredHeight force the icon to 40 by 30 sdp even if the parent's
            // constraints are smaller or larger.
            Image(
                painter = painterResource(item.icon),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .requiredWidth(dimensionResource(id = R.dimen._40sdp))
                    .requiredHeight(dimensionResource(id = R.dimen._30sdp)),
            )
            // The child's align overrides the Row's Top alignment, so the title and subtitle block
            // is centred against the icon's height.
            Column(
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen._7sdp))
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = item.title),
                    style = AppTypography.typography.bodyMedium.copy(
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                Text(
                    text = stringResource(id = item.subtitle),
                    textAlign = TextAlign.Start,
                    style = AppTypography.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
                )
            }
        }

        // The description sits below the icon row, so it can use the full tile width instead of
        // the space beside the icon.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._2sdp)))
        Text(
            text = stringResource(id = item.description),
            style = AppTypography.typography.bodySmall.copy(textAlign = TextAlign.Start)
        )
    }
}

/**
 * Shows a server-driven offer whose text fields are optional and may hold HTML markup, which
 * htmlToAnnotatedString turns into styled text. Each field draws only when it has content, so the
 * tile shrinks to whatever the offer provides.
 */
@Composable
fun addOffersTile(
    item: EarnPointsOfferTile,
    navigationAction: () -> Unit
) {
    Column(
        modifier = Modifier
            .clickable {
                navigationAction()
            }
            .padding(dimensionResource(id = R.dimen._6sdp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Coil shows the placeholder while the image loads, the error painter if loading
            // fails, and the fallback when the model is null, so the tile always shows an icon.
            AsyncImage(
                model = item.image,
                contentDescription = null,
                modifier = Modifier
                    .requiredWidth(dimensionResource(id = R.dimen._40sdp))
                    .requiredHeight(dimensionResource(id = R.dimen._30sdp))
                    .clip(RoundedCornerShape(16.dp)),
                placeholder = painterResource(familyLotterySmallIcon),
                error = painterResource(familyLotterySmallIcon),
                fallback = painterResource(familyLotterySmallIcon)
            )
            Column(
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen._7sdp))
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is tested with isNullOrEmpty, so a title of only spaces still draws,
                // whereas subtitle and description use isNullOrBlank and are skipped in that case.
                if (!item.title.isNullOrEmpty()) {
                    Text(
                        text = htmlToAnnotatedString(item.title),
                        style = AppTypography.typography.bodyMedium.copy(
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start
                        )
                    )
                }

                if (!item.subtitle.isNullOrBlank()) {
                    Text(
                        text = htmlToAnnotatedString(item.subtitle),
                        style = AppTypography.typography.bodySmall.copy(
                            textAlign = TextAlign.Start,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        }

        // The spacer sits inside the check, so a missing description leaves no stray gap under the
        // row.
        if (!item.description.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._2sdp)))
            Text(
                text = htmlToAnnotatedString(item.description),
                style = AppTypography.typography.bodySmall.copy(textAlign = TextAlign.Start)
            )
        }
    }
}

/**
 * Shows a challenge as an image beside its title and a points badge; unlike the other tiles it has
 * no subtitle or description line.
 */
@Composable
fun addChallengesTile(
    item: EarnPointsChallengeTile,
    navigationAction: () -> Unit
) {
    Column(
        modifier = Modifier
            .clickable {
                navigationAction()
            }
            .padding(dimensionResource(id = R.dimen._6sdp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // ContentScale.Fit scales the whole image into the 40 by 30 sdp box while keeping its
            // aspect ratio, so nothing is cropped.
            AsyncImage(
                model = item.image,
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .requiredWidth(dimensionResource(id = R.dimen._40sdp))
                    .requiredHeight(dimensionResource(id = R.dimen._30sdp)),
                placeholder = painterResource(familyLotterySmallIcon),
                error = painterResource(familyLotterySmallIcon),
                fallback = painterResource(familyLotterySmallIcon),
                contentScale = ContentScale.Fit
            )

            Column(
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen._7sdp))
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (!item.title.isNullOrEmpty()) {
                    Text(
                        text = htmlToAnnotatedString(item.title),
                        style = AppTypography.typography.bodyMedium.copy(
                            fontWeight = FontWeight.Bold,
                            fontSize = 15.sp,
                            textAlign = TextAlign.Start
                        )
                    )
                }

                // This gap is drawn even when the title is hidden, so the badge then sits 4dp
                // below the top of its column.
                Spacer(modifier = Modifier.height(4.dp))
                val points = item.points
                if (points != null) {
                    // Rounding happens here and again inside challengePointsBox; for example 7.6
                    // becomes "8", which the badge parses back and shows as "8 Points".
                    val calculatedPoint = points.toDouble().roundToInt().toString()
                    if (calculatedPoint.isNotEmpty()) {
                        // The badge is drawn in its default, non-compact size.
                        challengePointsBox(calculatedPoint)
                    }
                }
            }
        }
    }
}

/**
 * title and subtitle are string resource ids for the header; navigationAction receives whichever
 * action's tile the user taps.
 */
@Composable
fun earnPointsCard(
    title: Int,
    subtitle: Int,
    cardList: List<EarnPointsAction>,
    navigationAction: (action: EarnPointsAction) -> Unit
) {
    LoyaltyCardComposable() {
        Column(
            modifier = Modifier.padding(dimensionResource(id = R.dimen._6sdp))

        ) {
            // The header's first line uses the small title style.
            Text(
                text = stringResource(id = title),
                style = AppTypography.typography.titleSmall
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._16sdp)))
            // The second header line uses the large title style in paletteColor01, the same colour
            // as the points badge text.
            Text(
                text = stringResource(id = subtitle),
                style = AppTypography.typography.titleLarge.copy(color = ColorPalette.paletteColor01))
        }

        // The card lays its content out in a column, so the header and the tile list stack
        // vertically.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The index is kept only for the divider check. An empty list skips the loop, so the
            // card shows just the header.
            cardList.forEachIndexed { index, item ->

                when (item) {
                    is EarnPointsGameTiles -> {

                        // The lambda captures this item, so each tile reports its own action
                        // instead of a shared one.
                        addResourceTile(item) { navigationAction(item) }
                    }

                    is EarnPointsOfferTile -> {

                        addOffersTile(item) { navigationAction(item) }
                    }

                    is EarnPointsChallengeTile -> {

                        addChallengesTile(item) { navigationAction(item) }
                    }
                }
                // no divider after the last card
                if (index != cardList.lastIndex) {
                    // Dp.Hairline draws a line one physical pixel thick whatever the screen
                    // density.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = Dp.Hairline,
                        color = DividerDefaults.color
                    )
                }
            }

        }

    }


}
