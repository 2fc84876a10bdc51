/*
 * Renders the coupons tab of a rewards screen as a loading spinner, an error view with retry, an
 * empty-state message, or sections of current and past coupons drawn as clickable cards by
 * AddCoupon. The outer column measures its own height minus a trailing filler spacer and stores it
 * in couponsBlockHeight. A LaunchedEffect keyed on that height reports it through couponPageHeight
 * and sizes the filler so the column grows toward fullHeight, capped at maxHeight. Layout and
 * effect therefore feed each other through two pieces of remembered state, with the filler left
 * out of the measurement. Tapping a card hands its CouponItem to navigationAction.
 */
package com.va.lottery.feature.rewards.my_rewards.coupons

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.va.lottery.R
import com.va.lottery.feature.loyalty.LoyaltyCardComposable
import com.va.lottery.feature.loyalty.LoyaltyErrorRefreshableComposable
import com.va.lottery.feature.loyalty.getCouponExpirationText
import com.va.lottery.feature.rewards.my_rewards.MyRewardsState
import com.va.lottery.feature.rewards.my_rewards.MyRewardsTabData
import coupons.CouponItem
import formatting.AnnotatedStringFormatter
import app.theme.AppTypography
import app.theme.ColorPalette
import java.util.Date

/**
 * A null tabData gives a null tabState, so it falls into the else branch, where both list lets are
 * skipped and only the spacers and the filler are drawn.
 */
@Composable
fun CouponsRewardsListComposable(
    tabData: MyRewardsTabData.CouponTabData?,
    fullHeight: Dp,
    maxHeight: Dp,
    couponPageHeight: (Dp) -> Unit,
    refreshList: () -> Unit,
    navigationAction: (CouponItem) -> Unit,
) {

    val density = LocalDensity.current
    // Holds the content height without the filler; it starts at 0.dp, so the effect's first run
    // reports 0.dp before any measurement arrives.
    val couponsBlockHeight = remember { mutableStateOf(0.dp) }
    val bottomSpaceHeight = remember { mutableStateOf(0.dp) }

    // Runs again only when the measured content height changes, not when the filler alone changes.
    LaunchedEffect(couponsBlockHeight.value) {
        // reporting the height of the coupon page from inside
        couponPageHeight.invoke(couponsBlockHeight.value)
        // Example: fullHeight 800.dp, content 500.dp, maxHeight 200.dp gives diff 300.dp, capped
        // to 200.dp; with content 900.dp, diff is -100.dp and the filler is reset to 0.dp.
        val diff = fullHeight - couponsBlockHeight.value
        val computedBottomSpace = if (diff > maxHeight) maxHeight else diff
        // Content exactly as tall as fullHeight makes this false, so the filler is zero rather
        // than being set from a zero diff.
        val fullHeightIsLargerThanScreen = fullHeight > couponsBlockHeight.value
        // The filler is only set when it is positive and the content is shorter than fullHeight.
        // Otherwise the filler is reset to zero.
        if (computedBottomSpace > 0.dp && fullHeightIsLargerThanScreen) {
            bottomSpaceHeight.value = computedBottomSpace
        } else {
            bottomSpaceHeight.value = 0.dp
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { size ->
                // measured height without the trailing filler space
                val heightDp = with(density) { size.height.toDp() } - bottomSpaceHeight.value
                // Because the filler is subtracted, a layout pass that only changes the filler
                // stores the same Dp value, so the state write does not restart the effect and the
                // two do not loop.
                couponsBlockHeight.value = heightDp
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Any state other than LOADING, ERROR or EMPTY, including null, shows the coupon lists.
        when (tabData?.tabState) {
            MyRewardsState.LOADING -> {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.CenterHorizontally),
                    color = ColorPalette.paletteColor19,
                )
            }

            MyRewardsState.ERROR -> {
                Spacer(modifier = Modifier.requiredHeight(dimensionResource(id = R.dimen.loyalty_column_padding_top)))
                // The retry tap calls refreshList directly; this composable does not change
                // tabState itself.
                LoyaltyErrorRefreshableComposable(
                    title = stringResource(id = R.string.loyalty_loading_error_generic_title),
                    description = stringResource(id = R.string.loyalty_loading_error_generic_description),
                    onClick = refreshList,
                    modifier = Modifier.padding(32.dp)
                )
            }

            MyRewardsState.EMPTY -> {
                // The empty message sits between two fixed top-padding spacers, so the reported
                // height includes both.
                Spacer(modifier = Modifier.requiredHeight(dimensionResource(id = R.dimen.loyalty_column_padding_top)))
                Text(
                    text = stringResource(id = R.string.loyalty_no_coupons_description),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = AppTypography.displayMedium.labelMedium.copy(
                        color = ColorPalette.paletteColor04
                    ),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.requiredHeight(dimensionResource(id = R.dimen.loyalty_column_padding_top)))

            }

            else -> {
                // This leading spacer is drawn even when both lists are null or empty.
                Spacer(modifier = Modifier.requiredHeight(dimensionResource(id = R.dimen.loyalty_column_padding_top)))

                // A null or empty current list skips its header, its spacer and its cards
                // entirely.
                tabData?.currentList?.let { list ->
                    if (list.isNotEmpty()) {
                        Text(
                            text = stringResource(id = R.string.loyalty_current_coupons),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            style = AppTypography.displayMedium.labelMedium.copy(
                                color = ColorPalette.paletteColor04
                            ),
                        )
                        Spacer(modifier = Modifier.requiredHeight(dimensionResource(id = R.dimen.loyalty_column_padding_top)))

                        // Each card's click lambda captures its own coupon, so the tapped item is
                        // the one passed to navigationAction.
                        list.forEach { coupon ->
                            AddCoupon(couponItem = coupon) {
                                navigationAction.invoke(coupon)
                            }
                        }
                    }
                }

                // This separator between the sections is always present in the list branch, even
                // when the current list was empty.
                Spacer(modifier = Modifier.requiredHeight(dimensionResource(id = R.dimen.loyalty_column_padding_top)))

                // Past coupons follow the same rules as current ones but add a closing spacer
                // after their cards.
                tabData?.pastList?.let { list ->
                    if (list.isNotEmpty()) {
                        Text(
                            text = stringResource(id = R.string.loyalty_past_coupons),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            style = AppTypography.displayMedium.labelMedium.copy(
                                color = ColorPalette.paletteColor04
                            ),
                        )
                        Spacer(modifier = Modifier.requiredHeight(dimensionResource(id = R.dimen.loyalty_column_padding_top)))

                        list.forEach { coupon ->
                            AddCoupon(couponItem = coupon) {
                                navigationAction.invoke(coupon)
                            }
                        }

                        Spacer(modifier = Modifier.requiredHeight(dimensionResource(id = R.dimen.loyalty_column_padding_top)))
                    }
                }
            }
        }

        // The filler is the last child, and its height is the one the onSizeChanged handler
        // subtracts.
        Spacer(modifier = Modifier.height(bottomSpaceHeight.value))

    }
}

/**
 * Draws one coupon as a rounded card row of image, text column and arrow, and the whole row calls
 * navigationAction when clicked.
 */
@Composable
fun AddCoupon(
    couponItem: CouponItem,
    navigationAction: () -> Unit,
) {
    // Only PENDING and EXPIRED are singled out; any other status leaves both flags false.
    val isPending = couponItem.redemptionStatus == CouponRedemptionStatus.PENDING
    val isExpired = couponItem.redemptionStatus == CouponRedemptionStatus.EXPIRED

    LoyaltyCardComposable(cornerRadius = 10.dp) {
        // heightIn keeps each card at least 130.dp tall even with short text.
        Row(
            modifier = Modifier
                .heightIn(min = 130.dp)
                .clickable { navigationAction.invoke() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The same placeholder drawable is shown while the image loads and when loading fails;
            // FillBounds stretches the image to the fixed width and height dimensions.
            AsyncImage(
                model = couponItem.details.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .requiredWidth(dimensionResource(id = R.dimen.coupon_image_width))
                    .requiredHeight(dimensionResource(id = R.dimen.coupon_image_height)),
                placeholder = painterResource(id = R.drawable.coupon_placeholder),
                error = painterResource(id = R.drawable.coupon_placeholder),
                contentScale = ContentScale.FillBounds,
            )

            Column(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .weight(1f),
            ) {
                val details = couponItem.details

                // The heading and the description both go through AnnotatedStringFormatter.format
                // before display.
                Text(
                    text = AnnotatedStringFormatter.format(details.heading),
                    style = AppTypography.displayMedium.labelMedium.copy(
                        color = ColorPalette.paletteColor01
                    ),
                    textAlign = TextAlign.Start,
                )

                // pending coupons leave room for one line less of description
                Text(
                    text = AnnotatedStringFormatter.format(details.description),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (isPending) 2 else 3,
                    style = AppTypography.displayMedium.bodySmall.copy(
                        fontSize = 12.sp,
                        textAlign = TextAlign.Start,
                    ),
                )

                Text(
                    text = getCouponExpirationText(isPending, isExpired, details.validUntil ?: Date()),
                    style = AppTypography.displayMedium.bodySmall.copy(
                        color = if (isPending) ColorPalette.paletteColor01 else ColorPalette.paletteColor04,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.W700,
                        textAlign = TextAlign.Start,
                    ),
                )
            }

            // The arrow is decorative, with no content description, and is tinted paletteColor01
            // at 25% alpha.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .requiredHeight(40.dp)
                    .padding(end = 12.dp),
                colorFilter = ColorFilter.tint(ColorPalette.paletteColor01.copy(alpha = 0.25f)),
            )
        }
    }
}
