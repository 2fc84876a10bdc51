/*
 * Builds a full-screen, scrollable detail view for one punchcard. It shows a header image, an
 * optional limits card, the punch coins, an expiry line and the body and detail sections, followed
 * by an opt-in action and a floating close button. The class takes the punchcard, the optional
 * labels and two callbacks when it is constructed, and invoke reads only those values. The close
 * button is a later child of a Box than the scrolling Column, so it is drawn over the content and
 * stays at the top-left while the content scrolls beneath it.
 */
package zallavex

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.helpers.htmlToAnnotatedString
import app.theme.AppTypography
import app.theme.ColorPalette
import com.va.lottery.R
import com.va.lottery.data.domain.rewards.PunchcardObject
import com.va.lottery.feature.loyalty.LoyaltyCollapsingAnnotatedText
import com.va.lottery.feature.loyalty.LoyaltyExpiryDateString
import loyalty.ui.LoyaltyGamesCard
import rewards.RewardsLimitDescription
import java.util.Date

/**
 * onClick runs only from the close button, and onRedeem is passed on to the opt-in content. When
 * labels is null, the limits card is left out.
 */
class PunchcardDetailComposable(private val onClick: () -> Unit,
                                private val punchcard: PunchcardObject,
                                private val labels: RewardsLimitDescription?,
                                private val onRedeem: () -> Unit) {

    @Composable
    operator fun invoke() {
        // A null imageUrl is passed to the header as an empty string rather than as null.
        val url = punchcard.imageUrl ?: ""
        // With TopStart alignment, both children are anchored to the top-left corner and stacked
        // in the order they are declared.
        Box(contentAlignment = Alignment.TopStart) {
            Column(modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
            ) {
                PunchcardHeaderImage(punchcard.subheading, url)
                // labels holds resource ids for title and body, and they are resolved here with
                // stringResource.
                labels?.let {
                    LoyaltyGamesCard(
                        title = stringResource(id = it.title),
                        body = stringResource(id = it.body),
                        compact = false,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(id = R.dimen.loyalty_horizontal_margin), vertical = 0.dp)
                    )
                }
                Column(modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.loyalty_horizontal_margin), vertical = 0.dp)
                    .fillMaxSize()
                ) {
                    // The punch details are mapped to coin models before drawing, and the top
                    // padding separates the row from the content above it.
                    PunchcardCoinComposable(punchcard.punchesDetail.toPunchcardCoins(), modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_large)))
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_large_alt)))
                    punchcard.endDate?.let {
                        // The end date is compared with the current time at each composition. An
                        // endDate of yesterday gives isExpired true, so the first flag passed is
                        // false and the second is true.
                        val isExpired = it.before(Date())
                        LoyaltyExpiryDateString(!isExpired, isExpired, punchcard.endDate)
                    }
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_large_alt)))
                    // Both the heading and the collapsible text are shown only when body is not
                    // empty. The HTML body is converted to an annotated string first.
                    if (punchcard.body.isNotEmpty()) {
                        Text(stringResource(id = R.string.rewards_full_detail), color = ColorPalette.paletteColor01, fontSize = 20.sp, fontWeight = FontWeight.W700, fontFamily = FontFamily(Font(R.font.lato_bold)), lineHeight = 26.sp)
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_xlarge)))
                        LoyaltyCollapsingAnnotatedText(punchcard.body.htmlToAnnotatedString(), AppTypography.typography.bodyLarge)
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_large_alt)))
                    }

                    // The details section follows the same rule as the body section: it is left
                    // out entirely when details is empty.
                    if (punchcard.details.isNotEmpty()) {
                        Text(stringResource(id = R.string.rewards_additional_information), color = ColorPalette.paletteColor01, fontSize = 20.sp, fontWeight = FontWeight.W700, fontFamily = FontFamily(Font(R.font.lato_bold)), lineHeight = 26.sp)
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_xlarge)))
                        LoyaltyCollapsingAnnotatedText(punchcard.details.htmlToAnnotatedString(), AppTypography.typography.bodyLarge)
                        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.margin_large_alt)))
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
                // The opt-in block is shown only while respondable is true, and it animates in and
                // out when that value changes.
                AnimatedVisibility(visible = punchcard.respondable) {
                    // The content is built from the opt-in label, the outer Column's scope and
                    // onRedeem, and invoke is then called with the AnimatedVisibility scope as its
                    // receiver.
                    with(PunchcardDetailVisibleContent({ Text(stringResource(id = R.string.punchcard_opt_in)) }, this@Column, onRedeem)) {
                        this@AnimatedVisibility.invoke()
                    }
                }
                // This fixed 56dp gap always ends the scrolling content, below the opt-in block
                // whether or not that block is visible.
                Spacer(modifier = Modifier.height(56.dp))
            }

            // The shadow is not clipped and uses a circle shape, and white container colours keep
            // the button visible above the header image.
            IconButton(onClick = onClick, modifier = Modifier
                .padding(dimensionResource(id = R.dimen.margin_medium))
                .size(dimensionResource(id = R.dimen.navigation_icon_size))
                .shadow(elevation = 5.dp, clip = false, shape = CircleShape),
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = Color.White,
                    contentColor = Color.Black
                )) {
                Icon(painter = painterResource(id = R.drawable.ic_cancel), contentDescription = "")
            }
        }
    }

}
