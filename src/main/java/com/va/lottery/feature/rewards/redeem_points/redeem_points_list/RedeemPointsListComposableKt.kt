/*
 * Renders a rewards list for one card type. The outer composable connects a Hilt view model to a
 * scaffold whose top bar shows the points balance. It then passes a RedeemPointsListState to the
 * content composable, which draws a header and a flow of reward cards. The view model's reward
 * points feed both the top bar text and each card's click rules, and its session-expired flow
 * triggers navigation away. On click, each card either passes the reward to the caller's callback
 * or opens a local out-of-points dialog, based on flags the content derives from the item and the
 * balance.
 */
@file:JvmName("RedeemPointsListComposableKt")

package com.va.lottery.feature.rewards.redeem_points.redeem_points_list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.va.lottery.R
import com.va.lottery.feature.loyalty.LoyaltyAlertDialog
import com.va.lottery.feature.loyalty.LoyaltyBackButtonTopAppBar
import app.helpers.CurrencyFormatter
import com.va.lottery.feature.loyalty.LoyaltyCardComposable
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import app.ui.redeem.RedeemPointsListState
import app.theme.AppTypography
import app.theme.ColorPalette
import app.helpers.UiUtils
import java.math.BigDecimal

/**
 * Refreshes the view model and leaves the screen when the loyalty session expires, calling
 * onBackClick and then navigateToRewardsHome in that order. The reward items come from the caller;
 * from the view model this composable reads the balance and expiry state and calls refresh.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RedeemPointsListComposable(
    cardType: RedeemPointsCardType,
    onBackClick: () -> Unit,
    navigateToRewardsHome: () -> Unit,
    items: List<RewardItem>,
    onRedeemPointItemClick: (RewardItem) -> Unit,
    model: RedeemPointsListViewModel = hiltViewModel(),
) {
    // Collected as Compose state, so a change of value recomposes and restarts the effect keyed on
    // it below.
    val loyaltySessionExpired by model.loyaltySessionExpired.collectAsState()

    // Keyed on the model, so refresh runs on first composition and again only if a different view
    // model instance is supplied, not on every recomposition.
    LaunchedEffect(model) {
        model.refresh()
    }

    // The effect restarts whenever the flag changes value. A false value does nothing, so
    // navigation happens once each time the flag becomes true rather than on each recomposition.
    LaunchedEffect(loyaltySessionExpired) {
        if (loyaltySessionExpired) {
            onBackClick()
            navigateToRewardsHome()
        }
    }

    val scrollState = rememberScrollState()
    // The pinned behavior keeps the top bar fixed. Its nested scroll connection is attached to the
    // Scaffold below so the bar can react to content scrolling.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // The same balance value drives the formatted top bar text and the card click rules in the
    // content.
    val pointsBalance by model.rewardPoints.collectAsState()
    // The monthly draw card uses its own top bar title
    val titleRes = if (cardType == RedeemPointsCardType.MONTHLY_DRAW) {
        R.string.monthly_draw_title
    } else {
        cardType.titleRes
    }

    // The Scaffold's inner padding is forwarded through the state object so the list is laid out
    // below the top bar.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LoyaltyBackButtonTopAppBar(
                scrollBehavior = scrollBehavior,
                text = CurrencyFormatter.formatWhole(pointsBalance, false),
                onBack = onBackClick,
                titleRes = titleRes,
                showPoints = true,
                isScrolled = scrollState.canScrollBackward,
            )
        }
    ) { paddingValues ->
        RedeemPointsListComposableContent(
            RedeemPointsListState(
                cardType = cardType,
                onRewardSelected = onRedeemPointItemClick,
                rewards = items,
                pointsBalance = pointsBalance,
                padding = paddingValues,
            )
        )
    }
}

/**
 * Lays out the header and all rewards in one vertically scrollable column. The FlowRow wraps cards
 * onto a new line when a row runs out of width, with 12dp between rows.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RedeemPointsListComposableContent(
    state: RedeemPointsListState,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(state.padding)
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            DisplayListHeader(state.cardType)
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Two flags are derived from the balance for each reward. The card's isSelected is
                // true only when the item is enabled and a balance is present. Its isEnabled is
                // true unless the balance is present and above zero. Example: with a balance of 0
                // and an enabled item, isSelected is true, so a click forwards the item. With a
                // null balance, isSelected is false and isEnabled is true, so a click opens the
                // out-of-points dialog.
                state.rewards.forEach { item ->
                    val isEnabled = item.isEnabled && state.pointsBalance != null
                    // With a balance of 50 this is true, so the card's isEnabled is false. A click
                    // on an item whose own isEnabled is false then does nothing at all.
                    val isGreyOut = (state.pointsBalance != null) && (state.pointsBalance > BigDecimal.ZERO)

                    AddRedeemPointsItem(
                        item = item,
                        isSelected = isEnabled,
                        isEnabled = !isGreyOut,
                        cardType = state.cardType,
                        onRedeemPointItemClick = state.onRewardSelected,
                    )
                }
            }
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.default_14dp)))
        }
    }
}

/**
 * Draws one reward card with a fixed 400dp width and 115dp height, plus a points badge overlapping
 * its bottom edge. Clicks check isSelected first, so isEnabled only matters when isSelected is
 * false, where it decides whether the out-of-points dialog opens.
 */
@Composable
fun AddRedeemPointsItem(
    item: RewardItem,
    isSelected: Boolean,
    isEnabled: Boolean,
    cardType: RedeemPointsCardType,
    onRedeemPointItemClick: (RewardItem) -> Unit,
) {
    // Dialog visibility is local to this card's composition. It starts hidden and is reset by the
    // dialog's dismiss callback.
    val showCheckbox = remember { mutableStateOf(false) }

    // requiredHeight ignores smaller parent constraints, so each card keeps 115dp even in tight
    // layouts. The horizontal padding comes out of the 400dp width.
    Box(
        modifier = Modifier
            .width(400.dp)
            .requiredHeight(115.dp)
            .padding(horizontal = 12.dp)
    ) {
        LoyaltyCardComposable(
            modifier = Modifier
                .clickable {
                    // isSelected takes precedence: when both flags are true the callback fires and
                    // no dialog is shown.
                    if (isSelected) {
                        onRedeemPointItemClick(item)
                    } else if (isEnabled) {
                        showCheckbox.value = true
                    }
                },
            elevation = 4.dp,
            horizontalPadding = 8.dp,
            cornerRadius = 8.dp,
        ) {
            // The dialog is composed inside the card content but only appears while the flag is
            // true. Dismissing clears the flag so the next qualifying click can open it again.
            if (showCheckbox.value) {
                LoyaltyAlertDialog(
                    onDismiss = { showCheckbox.value = false },
                    heading = stringResource(R.string.out_of_points),
                    content = stringResource(R.string.please_add_more_points),
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The placeholder image covers three cases: while loading, on load failure, and
                // when imageUrl is null. FillBounds stretches the image to exactly 90 by 64dp
                // without keeping its aspect ratio.
                AsyncImage(
                    model = item.imageUrl,
                    contentDescription = "Image Reward Points",
                    modifier = Modifier
                        .requiredHeight(64.dp)
                        .requiredWidth(90.dp),
                    placeholder = painterResource(R.drawable.reward_placeholder),
                    error = painterResource(R.drawable.reward_placeholder),
                    fallback = painterResource(R.drawable.reward_placeholder),
                    contentScale = ContentScale.FillBounds
                )
                Column(
                    modifier = Modifier
                        .padding(horizontal = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Heading and subheading are parsed from HTML into annotated strings, so these
                    // fields may carry inline formatting markup.
                    Text(
                        text =
                            UiUtils.htmlToAnnotatedString(item.heading),
                        color = Color.Black,
                        textAlign = TextAlign.Start,
                        style = AppTypography.typography.labelMedium.copy(
                            color = ColorPalette.paletteColor04
                        ),
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_2dp)))
                    // The subheading is capped at two lines and ends with an ellipsis when longer.
                    Text(
                        text = UiUtils.htmlToAnnotatedString(item.subheading),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTypography.typography.titleSmall.copy(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W400,
                        ),
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_2dp)))
                }
            }
        }

        // Points Card
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(y = 10.dp)
                .padding(end = 24.dp)
                .background(
                    color = colorResource(
                        id = if (item.isEnabled) R.color.colorActionLink else R.color.purple_grey80,
                    ),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.corners_12))
                ),
        ) {
            // The badge's parent Box is aligned to the card's bottom end and shifted 10dp down, so
            // it sits across the card's lower edge. Its colour depends only on item.isEnabled, not
            // on the balance.
            Row(
                modifier = Modifier.padding(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The points value is shown exactly as the item provides it, with no number
                // formatting here.
                Text(
                    text = item.points,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = AppTypography.typography.labelMedium.copy(
                        color = Color.White,
                    ),
                )
                // The leading spaces separate the label from the number within the same row.
                Text(
                    text = "  Points",
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = AppTypography.typography.bodySmall.copy(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W700,
                    ),
                )
            }
        }
    }
    // This spacer is emitted as a sibling after the card's Box, so inside the FlowRow it is laid
    // out as its own child rather than inside the card.
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.default_15dp)))
}

/**
 * Builds the list header from the card type: a row with title and icon, then a description line,
 * framed by spacers. Unlike the top bar, the title here always comes from titleRes, including for
 * the monthly draw type.
 */
@Composable
fun DisplayListHeader(type: RedeemPointsCardType) {
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.default_16dp)))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.default_17dp),
                end = dimensionResource(id = R.dimen.default_17dp),
                top = dimensionResource(id = R.dimen.default_12dp),
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) lets the title take all width left after the fixed-size icon, which pushes
        // the icon to the end of the row.
        Text(
            text = stringResource(type.titleRes),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            style = AppTypography.typography.titleLarge,
        )
        Image(
            painter = painterResource(type.iconRes),
            contentDescription = null,
            modifier = Modifier
                .requiredHeight(72.dp)
                .requiredWidth(60.dp),
            alignment = Alignment.CenterEnd,
        )
    }
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.default_12dp)))

    // A non-null countOverride replaces the description. Both values are string resource ids
    // resolved through stringResource.
    Text(
        text = if (type.countOverride == null) {
            stringResource(type.descriptionRes)
        } else {
            stringResource(type.countOverride)
        },
        modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.default_17dp),
            end = dimensionResource(id = R.dimen.default_17dp),
        ),
        style = AppTypography.typography.bodyMedium,
    )
    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.default_14dp)))
}
