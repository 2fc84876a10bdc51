/*
 * Renders the rewards tier status card. RewardsTierStatus wraps a loyalty card whose own padding
 * is zeroed, applies a 16dp inset itself, and stacks TierStatusRow above a centered disclaimer.
 * TierStatusRow places an optional badge image beside a column with the title, a status label and,
 * when user info is present, a progress indicator fed from that info. Nothing is remembered
 * between compositions; every element comes from the three parameters.
 */
package rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.ColorPalette
import coil.compose.AsyncImage
import com.va.lottery.R
import com.va.lottery.feature.loyalty.LoyaltyCardComposable
import com.va.lottery.feature.loyalty.tiers.resolve
import loyalty.ui.LoyaltyProgressIndicator

/**
 * Tier badge, tier name, and current-tier progress inside the rewards card,
 * followed by the tier disclaimer.
 */
@Composable
fun RewardsTierStatus(
    userInfo: RewardsUserInfo?,
    imageUrl: String?,
    title: String
) {
    // With the card's padding set to zero, the Column's 16dp padding alone sets the inset on every
    // side.
    LoyaltyCardComposable(horizontalPadding = 0.dp, verticalPadding = 0.dp) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TierStatusRow(userInfo, imageUrl, title)
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.webcomponents_rewards_tier_disclaimer),
                style = AppTypography.displayMedium.labelSmall.copy(
                    color = ColorPalette.paletteColor04,
                    fontWeight = FontWeight.W400
                ),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Receives the same three parameters RewardsTierStatus was given. A null imageUrl removes the
 * badge, and a null userInfo removes the progress section.
 */
@Composable
fun TierStatusRow(
    userInfo: RewardsUserInfo?,
    imageUrl: String?,
    title: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val resolvedImageUrl = imageUrl
        if (resolvedImageUrl != null) {
            // Coil loads the URL asynchronously and draws the id-card drawable in the same 96dp
            // box if the load fails. The image is centered vertically against the taller text
            // column.
            AsyncImage(
                model = resolvedImageUrl,
                contentDescription = if (resolvedImageUrl.isNotEmpty()) {
                    // A non-empty URL gets a description that includes the title. An empty but
                    // non-null URL still renders the image, using the no-content description.
                    stringResource(R.string.common_badge_description, title)
                } else {
                    stringResource(R.string.common_badge_description_no_content)
                },
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(96.dp),
                error = painterResource(R.drawable.id_card_solid)
            )
        }
        // This spacer sits outside the null check, so the text column is indented 12dp even when
        // no badge is drawn.
        Spacer(Modifier.width(12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val text = AppTypography.displayMedium
            Text(
                text = title,
                style = text.headlineMedium
            )
            Text(
                text = stringResource(R.string.app_rewards_your_status),
                style = text.labelSmall.copy(color = ColorPalette.paletteColor04)
            )
            // With no user info, neither the 4dp gap nor the progress bar is emitted, leaving only
            // the title and status label.
            if (userInfo != null) {
                Spacer(Modifier.height(4.dp))
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // The label is null whenever nextTierMessage is null, because the safe call
                    // skips resolve().
                    LoyaltyProgressIndicator(
                        modifier = Modifier.fillMaxWidth(),
                        progress = userInfo.progressFraction(),
                        label = userInfo.nextTierMessage?.resolve(),
                        textAlign = TextAlign.End,
                    )
                }
            }
        }
    }
}
