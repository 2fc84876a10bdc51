/*
 * Builds a scrollable redeem success page whose middle section and action buttons depend on
 * cardType. A Box layers a vertically scrolling Column under a close IconButton pinned top-start,
 * so the close button does not move when the content scrolls. The Column shows the card type's
 * coupon image, then either monthly draw details or a heading, then a fixed title, then the
 * reward's subject and details, then the buttons chosen by cardType. onBackClick is wired to the
 * close button and to every back-to-rewards button. onDoneClick drives the done button, or the
 * draw detail's navigationAction for MONTHLY_DRAW_DETAILS.
 */
package melsatro

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.va.lottery.R
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.DrawType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import app.helpers.htmlToAnnotatedString
import com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.DisplayTextButton
import com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.LoyaltyRedeemSuccessCouponImage
import com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.LoyaltyRedeemSuccessHeaderComposable
import app.theme.AppTypography
import app.theme.ColorPalette
import java.util.Date

/**
 * Success screen composable for redeem points transactions.
 * Displays coupon image, title, subject, and details.
 */
@Composable
fun RedeemSuccessScreen(
    onBackClick: () -> Unit,
    cardType: RedeemPointsCardType,
    onDoneClick: () -> Unit,
    rewardItem: RewardItem,
    drawLabel: String,
    drawType: DrawType?,
    points: Int?,
    showWinners: Boolean
) {
    // Remembered so the scroll position survives recomposition; only the outer Column's
    // verticalScroll uses it.
    val scrollState = rememberScrollState()

    // Box draws its children in order, so the IconButton declared after the Column is placed on
    // top of it at the top-start corner.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
    ) {
        Column(
            modifier = Modifier.verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Coupon image
            LoyaltyRedeemSuccessCouponImage(cardType.imageRes)

            // Main content
            Column(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.dimen_margin_15))
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only MONTHLY_DRAW_DETAILS shows the draw detail block; every other type,
                // COUPON_CODE included, shows the reward heading with drawLabel.
                when (cardType) {
                    RedeemPointsCardType.MONTHLY_DRAW_DETAILS -> {
                        // If the reward has no monthly draw UI model, this slot stays empty.
                        // Missing inputs get defaults: a null drawDate becomes the current time
                        // and a null drawType becomes FUTURE_DRAW, while a null points value is
                        // passed on as successCount.
                        rewardItem.monthlyDrawGameDetailUiModel?.let { gameUiModel ->
                            MonthlyDrawGameDetailComposable(
                                monthlyDrawGameItem = gameUiModel,
                                drawDate = rewardItem.drawDate ?: Date(),
                                successCount = points,
                                drawType = drawType ?: DrawType.FUTURE_DRAW,
                                successLabel = drawLabel,
                                showConfetti = showWinners,
                                navigationAction = onDoneClick
                            )
                        }
                    }
                    else -> {
                        LoyaltyRedeemSuccessHeaderComposable(
                            rewardItem.heading,
                            drawLabel
                        )
                    }
                }

                Spacer(
                    modifier = Modifier.height(
                        dimensionResource(id = R.dimen.dimen_margin_8)
                    )
                )

                // Font size, line height, family, weight and color are set inline rather than
                // taken from AppTypography, so changes to the theme's typography do not reach this
                // title.
                Text(
                    text = stringResource(R.string.add_card_title),
                    fontSize = 20.sp,
                    lineHeight = 26.sp,
                    fontFamily = FontFamily(Font(R.font.poppins_semi_bold)),
                    fontWeight = FontWeight.W700,
                    color = ColorPalette.paletteColor01,
                    modifier = Modifier
                )

                // Subject and details both go through htmlToAnnotatedString and share the
                // bodyLarge style at full width, separated by the margin_8 spacer below.
                Text(
                    text = htmlToAnnotatedString(rewardItem.subject),
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTypography.typography.bodyLarge
                )

                Spacer(
                    modifier = Modifier.height(
                        dimensionResource(id = R.dimen.dimen_margin_8)
                    )
                )

                Text(
                    text = htmlToAnnotatedString(rewardItem.details),
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTypography.typography.bodyLarge
                )
            }

            Spacer(
                modifier = Modifier.height(
                    dimensionResource(id = R.dimen.dimen_margin_8)
                )
            )

            // Action buttons
            when (cardType) {
                // COUPON_CODE gets only a filled back-to-rewards button. MONTHLY_DRAW_DETAILS gets
                // no buttons here, which leaves the detail block's navigationAction and the close
                // button as its ways out. Every other type gets an outlined done button followed
                // by a filled back-to-rewards button.
                RedeemPointsCardType.COUPON_CODE -> {
                    DisplayTextButton(
                        onClickAction = onBackClick,
                        buttonText = stringResource(R.string.back_to_rewards),
                        filled = true
                    )
                }
                RedeemPointsCardType.MONTHLY_DRAW_DETAILS -> {}
                else -> {
                    DisplayTextButton(
                        onClickAction = onDoneClick,
                        buttonText = stringResource(R.string.done),
                        filled = false
                    )
                    DisplayTextButton(
                        onClickAction = onBackClick,
                        buttonText = stringResource(R.string.back_to_rewards),
                        filled = true
                    )
                }
            }

            // A fixed 80dp gap, not a dimension resource, adds scrollable room after the last
            // button.
            Spacer(modifier = Modifier.height(80.dp))
        }

        // Back button
        IconButton(
            onClick = onBackClick,
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.dimen_margin_7))
                .size(dimensionResource(id = R.dimen.dimen_margin_30))
                .shadow(5.dp, CircleShape),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = Color.White,
                contentColor = Color.Black
            ),
            content = { Icon(painter = painterResource(id = R.drawable.ic_cancel), contentDescription = stringResource(R.string.close)) }
        )
    }
}
