/*
 * Builds the redeem-points screen in Jetpack Compose. RedeemPointsComposable reads reward points,
 * session expiry and the rewards-limit notice from the view model's state flows, then wraps a
 * bundled RedeemPointsContentState in a Scaffold for RedeemPointsComposableContent. The content
 * stacks a background image behind a scrolling column: header, rewards button, an optional limit
 * card, then either shimmer placeholders or the redeem cards, and a footer. One scroll state is
 * passed to both the top bar and the scrolling content. ShowLoading draws placeholder blocks, each
 * painted by shimmerBrush, whose gradient end point sweeps diagonally back and forth.
 */
@file:JvmName("RedeemPointsComposableKt")

package com.va.lottery.feature.rewards.redeem_points

import android.annotation.SuppressLint
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.va.lottery.R
import com.va.lottery.feature.loyalty.LoyaltyBackgroundImage
import com.va.lottery.feature.loyalty.LoyaltyCardComposable
import com.va.lottery.feature.loyalty.RewardCardType
import loyalty.ui.LoyaltyFooter
import loyalty.ui.LoyaltyGamesCard
import loyalty.ui.LoyaltyViewMyRewardsButton
import app.rewards.redeemcards.CardStateVisibility
import app.rewards.redeemcards.LoyaltyRedeemPointsCards
import app.rewards.redeemcards.addSpacer
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import app.rewards.redeemcards.RedeemPointsContentState
import app.rewards.redeemcards.RedeemPointsTopBar
import app.theme.AppTypography

/**
 * Entry composable for the screen. Loading is controlled by the caller, not the view model, and
 * defaults to false. The model comes from Hilt unless a caller supplies one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun RedeemPointsComposable(
    loading: Boolean = false,
    cardStateVisibility: CardStateVisibility,
    onBackClick: () -> Unit,
    viewMyRewardsNavigation: () -> Unit,
    navigateToRewardsHome: () -> Unit,
    navigationCard: (RedeemPointsCardType) -> Unit,
    model: RedeemPointsViewModel = hiltViewModel()
) {
    // The same scroll state goes to the top bar and to the content's verticalScroll, so both see
    // the same scroll position.
    val scrollState = rememberScrollState()
    // A pinned behavior keeps the top bar in place. Its nested scroll connection is attached to
    // the Scaffold below.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // collectAsState subscribes to each flow, so a new emission recomposes the screen with the
    // latest value.
    val rewardPoints = model.rewardPoints.collectAsState().value
    val loyaltySessionExpired = model.loyaltySessionExpired.collectAsState().value
    val rewardsLimit = model.onRewardsLimitTitle.collectAsState().value

    // Keyed on the flag, so the effect restarts only when the flag changes, not on every
    // recomposition. A change from false to true navigates once. A later change back to false
    // restarts the effect, which then does nothing.
    LaunchedEffect(loyaltySessionExpired) {
        if (loyaltySessionExpired) {
            navigateToRewardsHome()
        }
    }

    // The Scaffold's inner padding is ignored, as the lint suppression above allows. The content
    // column adds its own top padding from loyalty_content_top_padding instead.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { RedeemPointsTopBar(scrollBehavior, rewardPoints, onBackClick, scrollState) }
    ) {
        RedeemPointsComposableContent(
            RedeemPointsContentState(
                scrollState,
                loading,
                cardStateVisibility,
                viewMyRewardsNavigation,
                rewardsLimit,
                navigationCard
            )
        )
    }
}

@Composable
fun RedeemPointsComposableContent(state: RedeemPointsContentState) {
    // The whole Box scrolls, so the background image moves with the content. Box stacks its
    // children, so the Column is drawn over the image.
    Box(
        modifier = Modifier
            .background(color = Color.White)
            .verticalScroll(state.scrollState),
        contentAlignment = Alignment.TopStart
    ) {
        LoyaltyBackgroundImage()
        Column(
            modifier = Modifier.padding(
                top = dimensionResource(id = R.dimen.loyalty_content_top_padding)
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            addSpacer(spacingSize = 30f, Modifier)
            RedeemPointsHeader()
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.content_margin_width)))
            LoyaltyCardComposable { LoyaltyViewMyRewardsButton(navigationAction = state.viewMyRewardsNavigation) }
            // When rewardsLimit is null, the limit card and its trailing spacer are both skipped.
            // Its title and body are string resource ids, resolved here.
            state.rewardsLimit?.let {
                LoyaltyGamesCard(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    title = stringResource(id = it.title),
                    body = stringResource(id = it.body),
                    compact = false
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.content_margin_width)))
            }
            // While loading, only the cards are swapped for placeholders. The header, rewards
            // button and footer stay visible.
            if (state.loading) {
                ShowLoading()
            } else {
                LoyaltyRedeemPointsCards(state.cardStateVisibility, state.navigationCard)
            }
            LoyaltyFooter()
        }
    }
}

@Composable
fun RedeemPointsHeader() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The column and the image each take weight 0.5, so the row's width is split evenly
        // between text and picture.
        Column(
            modifier = Modifier
                .weight(0.5f)
                .padding(
                    start = dimensionResource(id = R.dimen.label_margin),
                    top = dimensionResource(id = R.dimen.rewards_title_top_padding)
                ),
            horizontalAlignment = Alignment.Start
        ) {
            // The title and description come from the REDEEM_POINTS entry, with the platform-fee
            // line placed between them.
            val type = RewardCardType.REDEEM_POINTS
            Text(text = stringResource(id = type.titleRes), style = AppTypography.typography.displayMedium)
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.label_margin_width)))
            Text(text = stringResource(id = R.string.redeem_points_platform_fee), style = AppTypography.typography.titleMedium)
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.label_margin_width)))
                        Text(text = stringResource(id = type.descriptionRes), style = AppTypography.typography.titleSmall)
        }

        // contentDescription is null, so accessibility services treat the image as decorative.
        Image(
            painter = painterResource(id = R.drawable.mujhe_milega_cta),
            contentDescription = null,
            modifier = Modifier
                .weight(0.5f)
                .padding(end = 8.dp),
            alignment = Alignment.CenterEnd
        )
    }
}

@Composable
fun ShowLoading() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        addSpacer(spacingSize = 20f, Modifier)
        // Three blocks, 80, 140 and 140 dp tall, separated by 20 dp gaps. Each block calls
        // shimmerBrush separately, so each has its own infinite transition.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp)
                .height(80.dp)
                .background(shimmerBrush(), RoundedCornerShape(8.dp))
        )
        Spacer(modifier = Modifier.height(20.dp))
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp)
                .height(140.dp)
                .background(shimmerBrush(), RoundedCornerShape(8.dp))
        )
        Spacer(modifier = Modifier.height(20.dp))
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp)
                .height(140.dp)
                .background(shimmerBrush(), RoundedCornerShape(8.dp))
        )
    }
}

@Composable
fun shimmerBrush(): Brush {
    // Opaque-ish edges at alpha 0.7 around a faint 0.2 middle band give the moving highlight its
    // look.
    val shimmerColors = listOf(
        Color.LightGray.copy(alpha = 0.7f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.7f)
    )

    val transition = rememberInfiniteTransition(label = "shimmerTransition")
    // The value climbs from 0 to 1000 over 1000 ms with FastOutSlowIn easing. Reverse mode then
    // runs it back down, so the sweep ping-pongs rather than jumping back to 0.
    val translateAnim = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "shimmerAnimation"
    )

    // The gradient runs from the origin to (v, v) in pixels. At v = 0 the start and end coincide.
    // At v = 500 the bands span the diagonal to (500, 500). Past the end point, the default Clamp
    // tile mode keeps the last color, 0.7 alpha.
    return Brush.linearGradient(
        colors = shimmerColors,
        start = Offset.Zero,
        end = Offset(
            x = translateAnim.value,
            y = translateAnim.value
        ) // Animate diagonally
    )
}
