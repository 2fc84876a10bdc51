/*
 * Renders a rewards status card from a loyalty UI state. The card shows a name and member-since
 * row, then, depending on the state, a spinner, an error row, or the points and tier rows, and
 * always ends with a my-rewards button. RewardsStatus builds each row with StatusCardRow.
 * StatusCardRow pairs an icon with a header and subtitle column, plus an optional
 * RewardsOutlineButton, which is also used on its own at the bottom. No state is kept here:
 * everything is recomposed from loyaltyState, and the navigation lambdas run only when their
 * button is clicked.
 */
@file:JvmName("RewardsStatusComposable")

package rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.va.lottery.R
import com.va.lottery.feature.loyalty.LoyaltyCardComposable
import com.va.lottery.feature.loyalty.LoyaltyUiState
import app.helpers.CurrencyFormatter
import app.theme.AppTypography
import app.theme.ColorPalette
import datetime.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Draws a Text as a pill-shaped button. The clip comes before clickable so the ripple stays inside
 * the rounded shape, and padding comes after clickable so the padded area is part of the touch
 * target.
 */
@Composable
fun RewardsOutlineButton(text: String, onClick: () -> Unit) {
    val typography = AppTypography.typography
    // One colour is shared by the border and the label.
    val color = ColorPalette.paletteColor19
    Text(
        modifier = Modifier
            .clip(RoundedCornerShape(32.dp))
            .border(
                width = 2.dp,
                color = color,
                shape = RoundedCornerShape(32.dp)
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        text = text,
        color = color,
        style = typography.titleSmall
    )
}

@Composable
fun RewardsStatus(
    loyaltyState: LoyaltyUiState,
    pointsHistoryNavigation: () -> Unit,
    rewardsTiersNavigation: () -> Unit,
    myRewardsNavigation: () -> Unit
) {
    // userInfo is non-null only for Success, so Loading and Error still draw the name row, with an
    // empty name and the plain member-since label.
    val userInfo = (loyaltyState as? LoyaltyUiState.Success)?.userInfo
    val points = userInfo?.points?.balance

    LoyaltyCardComposable(
        horizontalPadding = 0.dp,
        verticalPadding = 0.dp
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Display format is "FirstName L." (first name plus last initial).
            val rawFirst = userInfo?.firstName
            val rawLast = userInfo?.lastName
            // For example, first name Jane and last name Doe give "Jane D.". A null last name
            // falls back to the first name alone.
            val displayName = if (rawFirst != null && rawLast != null) {
                "${rawFirst} ${rawLast.firstOrNull()?.toString() ?: ""}."
            } else {
                // The elvis applies to the whole if-expression, so the name is empty only when the
                // first name is null.
                rawFirst
            } ?: ""
            val memberSince = userInfo?.memberSince?.let {
                // A null parse result leaves memberSince null, which selects the label-only
                // subtitle below.
                val parsedDate = DateUtils.parseIsoFlexible(it)
                parsedDate?.let { date ->
                    try {
                        // Gives a two-digit month, a slash and a four-digit year, with a fixed
                        // locale so digits and order don't follow the device setting.
                        SimpleDateFormat("MM/yyyy", Locale.US).format(date)
                    } catch (e: Exception) {
                        // A formatting failure gets the same fallback as a date that could not be
                        // parsed.
                        null
                    }
                }
            }
            
            // The subtitle has the formatted date inserted when one is available, and otherwise
            // shows the label string without a date.
            StatusCardRow(
                iconRes = R.drawable.ic_rewards_id_icon_sml,
                header = displayName,
                subtitle = if (memberSince != null)
                    stringResource(R.string.loyalty_member_since_fmt, memberSince)
                else
                    stringResource(R.string.loyalty_member_since_label)
            )

            Spacer(Modifier.height(12.dp))

            HorizontalDivider()

            Spacer(Modifier.height(12.dp))

            // Only Loading and Error have their own branches, so Success and any other state fall
            // into the else branch.
            when (loyaltyState) {
                is LoyaltyUiState.Loading -> {
                    // While loading, the spinner takes the place of both the points row and the
                    // tier row.
                    CircularProgressIndicator(
                        modifier = Modifier.size(dimensionResource(R.dimen.dp24)),
                        color = ColorPalette.paletteColor19
                    )
                }

                is LoyaltyUiState.Error -> {
                    // The error row passes no buttonText, so it has no button.
                    StatusCardRow(
                        iconRes = R.drawable.ic_information_solid_2,
                        iconColor = ColorPalette.paletteColor21,
                        header = stringResource(R.string.rewards_unable_to_load),
                        subtitle = stringResource(R.string.rewards_please_try_again_later)
                    )
                }

                else -> {
                    // Points may be null here when the state is not Success; the value is passed
                    // to the formatter unchanged.
                    StatusCardRow(
                        iconRes = R.drawable.rewards_coins_vertical,
                        header = CurrencyFormatter.formatWhole(points, false),
                        subtitle = stringResource(R.string.rewards_available_points),
                        buttonText = stringResource(R.string.rewards_view_points_btn),
                        onButtonClick = pointsHistoryNavigation
                    )

                    Spacer(Modifier.height(12.dp))

                    HorizontalDivider()

                    Spacer(Modifier.height(12.dp))

                    // For states other than Success that reach this branch, userInfo is null, so
                    // the points row is drawn but the tier row is skipped.
                    if (userInfo != null) {
                        val tier = userInfo.currentTier
                        // When tier.badgeUrl is null, StatusCardRow shows the medal drawable
                        // instead of loading an image.
                        StatusCardRow(
                            iconRes = R.drawable.general_medal_white,
                            iconUrl = tier.badgeUrl,
                            header = tier.label,
                            subtitle = stringResource(R.string.rewards_current_tier),
                            buttonText = stringResource(R.string.rewards_all_tiers_btn),
                            onButtonClick = rewardsTiersNavigation
                        )
                    }
                }
            }

            // This sits outside the when, so the my-rewards button appears in every state.
            Spacer(Modifier.height(12.dp))

            RewardsOutlineButton(
                text = stringResource(R.string.rewards_my_rewards_btn),
                onClick = myRewardsNavigation
            )
        }
    }
}

// Shows the image at iconUrl via Coil when it is set, otherwise the drawable iconRes;
// iconColor, when given, tints either one.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StatusCardRow(
    iconRes: Int,
    iconUrl: String? = null,
    iconColor: Color? = null,
    header: String,
    subtitle: String?,
    buttonText: String? = null,
    onButtonClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A null iconColor gives no filter, so the icon is drawn untinted.
        val colorFilter = iconColor?.let { ColorFilter.tint(it) }

        // Both branches use identical modifiers, so the row lays out the same way whether the icon
        // comes from a URL or a drawable.
        if (iconUrl != null) {
            AsyncImage(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(48.dp)
                    .widthIn(min = 15.dp, max = 48.dp),
                model = iconUrl,
                contentDescription = "",
                colorFilter = colorFilter
            )
        } else {
            Image(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(48.dp)
                    .widthIn(min = 15.dp, max = 48.dp),
                painter = painterResource(iconRes),
                contentDescription = "",
                colorFilter = colorFilter
            )
        }

        Spacer(Modifier.width(12.dp))

        // FlowRow lets the button wrap onto a new line below the text column when the row is too
        // narrow, with 8 dp between lines.
        FlowRow(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            itemVerticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = header,
                    style = AppTypography.typography.headlineMedium,
                    textAlign = TextAlign.Start
                )
                // A null subtitle leaves the column with the header line only.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        style = AppTypography.typography.labelSmall
                            .copy(color = ColorPalette.paletteColor04),
                        textAlign = TextAlign.Start,
                    )
                }
            }

            // This weighted spacer pushes the button to the end of the row when the button fits on
            // the same line as the text.
            Spacer(modifier = Modifier.weight(1f))

            // Without buttonText no button is drawn, and onButtonClick keeps its empty default.
            if (buttonText != null) {
                RewardsOutlineButton(text = buttonText, onClick = { onButtonClick() })
            }
        }
    }
}
