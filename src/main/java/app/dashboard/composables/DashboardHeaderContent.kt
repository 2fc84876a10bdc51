/*
 * Renders the dashboard's top section in Jetpack Compose. A logged-out user sees a greeting with a
 * sign-in button. A logged-in user sees a white rounded card that pairs the cash balance with the
 * loyalty points balance. DashboardHeaderContent reads loggedIn from the header model and turns
 * the loyalty state into a nullable points value plus loading and error flags.
 * RewardsBalanceContainer uses those to choose between a spinner, a points figure or an error
 * view, and the sign-in and redeem clicks go back up through the caller's lambdas.
 */
@file:JvmName("DashboardHeaderContent")

package app.dashboard.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard2.DashboardHeaderUiModel
import app.helpers.CurrencyFormatter
import app.theme.AppTypography
import app.theme.ColorPalette
import com.va.lottery.R
import com.va.lottery.feature.loyalty.LoyaltyUiState
import header.HeaderText
import java.math.BigDecimal

/**
 * Chooses between the greeting and the balance card using only viewModel.loggedIn, so the loyalty
 * state is ignored while logged out. Both branches end with the same 24dp spacer, so the space
 * below the header stays the same after login.
 */
@Composable
fun DashboardHeaderContent(
    viewModel: DashboardHeaderUiModel,
    loyaltyState: LoyaltyUiState,
    onLoginClick: () -> Unit,
    onRedeemRewardsClick: () -> Unit
) {
    // wrapContentHeight lets the header's height follow whichever branch is shown instead of
    // taking the parent's full height.
    Box(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 0.dp)
            .then(Modifier.wrapContentHeight())
    ) {
        if (!viewModel.loggedIn) {
            Column {
                DashboardGreeting(
                    title = viewModel.title,
                    subtitle = viewModel.subtitle,
                    onLoginClick = { onLoginClick() }
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
        } else {
            // Points are only read from a Success state, so any other state, or a Success whose
            // userInfo, points or balance is null, yields null. For example, a Loading state gives
            // points = null, isLoading = true and isError = false, and the card shows a spinner.
            val points = (loyaltyState as? LoyaltyUiState.Success)?.userInfo?.points?.balance
            val isLoading = loyaltyState is LoyaltyUiState.Loading
            val isError = loyaltyState is LoyaltyUiState.Error
            Column() {
                // The 14dp top padding sits outside clipToBounds, so drawing that spills past the
                // card's bounds is cut off rather than reaching into the padding.
                Box(
                    Modifier.padding(top = 14.dp)
                        .clipToBounds()
                ) {
                    RewardsBalanceContainer(
                        modifier = Modifier.fillMaxWidth(),
                        dollars = viewModel.balanceDollars,
                        cents = viewModel.balanceCents,
                        currency = viewModel.balanceCurrencySymbol,
                        points = points,
                        isLoading = isLoading,
                        isError = isError,
                        onRedeemRewardsClick = onRedeemRewardsClick
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/**
 * The white button with primary-coloured text used in the greeting. The test tag lets UI tests
 * find it.
 */
@Composable
fun FilledLoginButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // remember keeps one interaction source across recompositions, so press and ripple state are
    // not reset each time the button redraws.
    Button(
        onClick = { onClick() },
        modifier = modifier.testTag("filledLoginButton"),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.White.copy(alpha = 1f),
            contentColor = colorResource(id = R.color.primary)
        ),
        contentPadding = PaddingValues(
            horizontal = 45.dp,
            vertical = 14.dp
        ),
        interactionSource = remember { MutableInteractionSource() }
    ) { Text(text = stringResource(id = R.string.sign_in)) }
}

/**
 * Splits the card into a cash column and a rewards column. Their weights of 0.45, 0.1 for the gap
 * and 0.45 add up to the full row width. The cash side depends only on dollars. The rewards side
 * depends on the isError and isLoading flags.
 */
@Composable
fun RewardsBalanceContainer(
    modifier: Modifier,
    dollars: String?,
    cents: String,
    currency: String,
    points: BigDecimal?,
    isLoading: Boolean,
    isError: Boolean,
    onRedeemRewardsClick: () -> Unit
) {
    // The order of the modifiers matters here. The background is drawn behind the 20dp padding,
    // and requiredHeight applies inside that padding. So the content area is fixed at 104dp
    // whatever the parent allows, and the card is 144dp tall in total.
    Row(
        modifier = modifier
            .background(
                color = Color.White.copy(alpha = 1f),
                shape = RoundedCornerShape(size = 24.dp)
            )
            .padding(20.dp)
            .requiredHeight(104.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Column(
            modifier = Modifier.weight(0.45f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // A null dollars value hides the currency symbol and the cents and shows only "-".
                // Otherwise the symbol, dollars and cents appear side by side, top-aligned, so the
                // smaller symbol and cents line up with the top of the large dollar figure.
                if (dollars != null) Text(
                    currency,
                    style = AppTypography.typography.headlineSmall.copy(color = ColorPalette.paletteColor22)
                )
                Text(
                    dollars ?: "-",
                    style = AppTypography.typography.displayLarge.copy(color = ColorPalette.paletteColor22)
                )
                if (dollars != null) {
                    Text(
                        cents,
                        style = AppTypography.typography.headlineSmall.copy(color = ColorPalette.paletteColor22)
                    )
                }
            }
            Text(
                text = stringResource(R.string.balance_label),
                style = AppTypography.typography.bodySmall.copy(color = ColorPalette.paletteColor07)
            )
            Spacer(modifier = Modifier.height(6.dp))
            BalanceContainerButton(text = stringResource(R.string.add_funds), icon = R.drawable.plus, onClick = {})
        }
        Spacer(modifier = Modifier.weight(0.1f))

        // The error flag is checked first, so if both isError and isLoading were true the error
        // view would win. The error view takes the same 0.45 share as the normal rewards column.
        when {
            (isError) -> RewardsBalanceErrorView(modifier.weight(0.45f))
            else -> Column(
                modifier = Modifier.weight(0.45f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (isLoading) {
                    // While loading, the spinner and a 12dp spacer take the place of the points
                    // figure. The label and the shop button stay visible.
                    CircularProgressIndicator(
                        modifier = Modifier.size(36.dp),
                        strokeWidth = 4.5.dp,
                        color = ColorPalette.paletteColor22,
                        trackColor = Color.White.copy(alpha = 1f)
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                } else {
                    // Points are formatted as a whole number by CurrencyFormatter.formatWhole with
                    // its flag set to false. A null value shows "-", just as a missing cash
                    // balance does.
                    Text(
                        text = points?.let { CurrencyFormatter.formatWhole(it, false) } ?: "-",
                        style = AppTypography.typography.displayLarge.copy(color = ColorPalette.paletteColor22)
                    )
                }
                Text(
                    text = stringResource(R.string.rewards_balance_label),
                    style = AppTypography.typography.bodySmall.copy(color = ColorPalette.paletteColor07)
                )

                Spacer(modifier = Modifier.height(6.dp))
                BalanceContainerButton(
                    text = stringResource(R.string.shop_rewards),
                    icon = R.drawable.loyalty_card_i,
                    onClick = { onRedeemRewardsClick() }
                )
            }
        }

    }
}

/**
 * The shared outlined style for both card buttons. It fills the width of its column, has a fixed
 * 38dp height and zero horizontal padding, so the icon and label fit within a column that has only
 * 0.45 of the card's width.
 */
@Composable
fun BalanceContainerButton(text: String, icon: Int, onClick: () -> Unit) {
    OutlinedButton(
        onClick = { onClick() },
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(38.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = ColorPalette.paletteColor22
        ),
        border = BorderStroke(width = 2.dp, color = ColorPalette.paletteColor22),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp),
    ) {
        // The icon has a null content description, so screen readers skip it and the text label
        // alone carries the meaning.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = ColorPalette.paletteColor22,
            modifier = Modifier
        )

        Spacer(modifier = Modifier.width(5.dp))

        Text(
            text = text,
            style = AppTypography.typography.bodySmall.copy(color = ColorPalette.paletteColor21)
        )
    }
}

/**
 * Shown in place of the rewards column when the loyalty state is Error. It offers no retry or
 * redeem action, only an icon, a title and a subtitle, all centred.
 */
@Composable
fun RewardsBalanceErrorView(modifier: Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
            tint = Color(0xFFFCC249)
        )

        Spacer(modifier = Modifier.height(5.dp))

        Text(
            text = stringResource(R.string.rewards_unavailable_title),
            style = AppTypography.typography.headlineSmall.copy(
                color = ColorPalette.paletteColor22,
                fontWeight = FontWeight.Normal,
            ),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(2.dp))

        // The subtitle uses a plain TextStyle with an explicit 14sp size and does not copy from
        // AppTypography, so theme typography changes do not reach it.
        Text(
            text = stringResource(R.string.rewards_unavailable_subtitle),
            style = TextStyle(
                color = ColorPalette.paletteColor03,
                fontSize = 14.sp,
            ),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Stacks the header text above the sign-in button with a 20dp gap. The optional modifier applies
 * only to the outer column.
 */
@Composable
fun DashboardGreeting(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    onLoginClick: () -> Unit
) {
    Column(modifier = modifier) {
        HeaderText(title = title, subtitle = subtitle)
        Spacer(modifier = Modifier.height(20.dp))
        FilledLoginButton(onClick = { onLoginClick() })
    }
}
