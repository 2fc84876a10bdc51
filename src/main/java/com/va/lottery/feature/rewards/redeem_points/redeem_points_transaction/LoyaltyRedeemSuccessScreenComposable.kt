/*
 * Compose pieces for the screen shown after points are redeemed. One overload of
 * LoyaltyRedeemSuccessScreenComposable only fires a callback when a flag turns true. The other
 * fires onDoneClick once for redeemable items and hands the reward, label, draw type and quantity
 * to RedeemSuccessScreen inside a white full-screen Surface. DisplayTextButton and the card,
 * coupon-image and header composables are standalone building blocks: the header places a title
 * above the bordered card, and the coupon image stacks drawables over each other.
 */
package com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.ColorPalette
import com.va.lottery.R
import com.va.lottery.feature.loyalty.LoyaltyFilledTextButton
import com.va.lottery.feature.loyalty.LoyaltyOutlinedTextButton
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.DrawType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import melsatro.RedeemSuccessCard
import melsatro.RedeemSuccessScreen

@Composable
fun LoyaltyRedeemSuccessScreenComposable(
    shouldInvokeCallback: Boolean,
    callback: () -> Unit,
) {
    // Keyed on the flag, the effect restarts only when the value changes, so the callback runs on
    // each change to true (false, true, false, true calls it twice) and not on recompositions with
    // the same value.
    LaunchedEffect(shouldInvokeCallback) {
        if (shouldInvokeCallback) {
            callback()
        }
    }
}

/**
 * Draws a full-width filled or outlined button followed by a fixed gap; only the filled variant
 * shows a spinner after a click.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun DisplayTextButton(buttonText: String, onClickAction: () -> Unit, filled: Boolean) {
    val fillMaxWidth =
        Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.textButtonBottomPadding), vertical = 0.dp)
    val labelLarge = AppTypography.typography.labelLarge

    // Remembered without keys, the flag survives recompositions; only the filled branch writes it,
    // and nothing here sets it back to false.
    val buttonLoading = remember { mutableStateOf(false) }

    if (filled) {
        LoyaltyFilledTextButton(
            modifier = fillMaxWidth,
            onClick =
                remember(onClickAction, buttonLoading) {
                    // Switch the button to its loading state before running the action
                    {
                        buttonLoading.value = true
                        onClickAction()
                    }
                },
        ) {
            // Reading the state here subscribes this content, so the recomposition after a click
            // swaps the label for the spinner.
            if (buttonLoading.value) {
                CircularProgressIndicator(
                    color = Color.White,
                    modifier = Modifier.size(dimensionResource(id = R.dimen.spacing_20)),
                )
            } else {
                Text(buttonText, color = Color.White, style = labelLarge)
            }
        }
    } else {
        // The outlined variant has no loading state, and the action is passed straight through, so
        // every tap runs it.
        LoyaltyOutlinedTextButton(
            modifier = fillMaxWidth,
            onClick = onClickAction,
        ) {
            Text(buttonText, color = ColorPalette.paletteColor19, style = labelLarge)
        }
    }
    // Emitted after either variant, so stacked buttons keep the same gap below each.
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_32)))
}

@Composable
fun LoyaltyRedeemSuccessCardComposable(
    message: String?,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        border = BorderStroke(
            width = dimensionResource(id = R.dimen.spacing_1),
            color = colorResource(id = R.color.paletteColor10)
        ),
    ) {
        // A null message is shown as an empty string.
        RedeemSuccessCard(
            message = message.orEmpty(),
        )
    }
}

@Composable
fun LoyaltyRedeemSuccessCouponImage(
    imageRes: Int,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Box draws children in order, so the footer paints over the coupon and the column over
        // both; BottomCenter pins the footer to the coupon's bottom edge.
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
            Image(
                painter = painterResource(id = R.drawable.loyalty_coupon_card_latest),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxWidth()
            )

            Image(
                painter = painterResource(id = R.drawable.redeem_coupon_success_footer),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.fillMaxWidth()
            )
            // The column's own TopCenter alignment overrides the Box's BottomCenter for this
            // child, placing the caller's image near the top.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter)
            ) {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_6)))
                // Fixed at 174 by 210 dp, whatever size the drawable has.
                Image(
                    painter = painterResource(id = imageRes),
                    contentDescription = null,
                    modifier = Modifier.height(210.dp).width(174.dp)
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_32)))
            }
        }
    }
}

@Composable
fun LoyaltyRedeemSuccessHeaderComposable(
    title: String,
    message: String?,
    modifier: Modifier = Modifier
) {

    // The caller's modifier applies only to this column; the card below gets a default modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = AppTypography.typography.titleMedium,
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_32)))
        LoyaltyRedeemSuccessCardComposable(
            message = message,
        )
    }
}

@Composable
fun LoyaltyRedeemSuccessScreenComposable(
    modifier: Modifier = Modifier,
    cardType: RedeemPointsCardType,
    isRedeemable: Boolean,
    rewardItem: RewardItem?,
    quantity: Int? = null,
    drawType: DrawType? = null,
    label: String?,
    onPlayClick: () -> Unit,
    onCloseButtonClick: () -> Unit,
    onDoneClick: () -> Unit = {}
) {

    // Keyed on Unit, this runs once when the screen enters composition; a later change to
    // isRedeemable does not trigger onDoneClick.
    LaunchedEffect(key1 = Unit) {
        if (isRedeemable) {
            onDoneClick()
        }
    }

    Surface(
        modifier = modifier.fillMaxSize(),
        color = Color.White
    ) {
        // With a null rewardItem, only the empty white Surface is shown.
        rewardItem?.let {
            // onPlayClick becomes the inner done action, quantity is passed as points, and
            // isRedeemable controls whether winners are shown.
            RedeemSuccessScreen(
                onBackClick = onCloseButtonClick,
                cardType = cardType,
                onDoneClick = onPlayClick,
                rewardItem = it,
                drawLabel = label.orEmpty(),
                drawType = drawType,
                points = quantity,
                showWinners = isRedeemable,
            )
        }
    }
}
