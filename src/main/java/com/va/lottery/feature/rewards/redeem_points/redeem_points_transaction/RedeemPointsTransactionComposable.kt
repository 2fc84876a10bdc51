/*
 * Shows the confirmation step of a points redemption: the chosen reward, the current balance, the
 * deduction and the resulting balance, plus a confirm button. RedeemPointsTransactionComposable
 * reads the view model's flows for points, session, transaction text, confirmation and error. It
 * passes them in one RedeemPointsTransactionContentState to the content composable, which calls
 * back through redeemRewardItem. When a confirmation message arrives, the content runs
 * navigationAction, which opens the success bottom sheet. An error shows a dialog instead. The
 * parent and the content share the scroll state and the showSheet flag, and every exit goes
 * through onBackClick with a flag telling whether a redeem happened.
 */
package com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.va.lottery.R
import com.va.lottery.feature.loyalty.LoyaltyBackButtonTopAppBar
import com.va.lottery.feature.loyalty.LoyaltyBottomSheet
import com.va.lottery.feature.loyalty.LoyaltyCardComposable
import com.va.lottery.feature.loyalty.LoyaltyErrorDialog
import com.va.lottery.feature.loyalty.LoyaltyFilledTextButton
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RedeemPointsListViewModel
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import app.theme.AppTypography
import app.theme.ColorPalette
import app.helpers.CurrencyFormatter
import app.helpers.htmlToAnnotatedString
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import melsatro.RedeemPointsBottomSheet
import melsatro.RedeemPointsTransactionContentState

/**
 * Renders the Card for items to be added in the Confirmation Screen
 */
@Composable
fun AddItemCard(
    item: RewardItem,
    type: RedeemPointsCardType,
) {
    LoyaltyCardComposable(elevation = 0.dp) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A remote image is used whenever the item has a non-empty URL. The placeholder
                // drawable stands in while it loads, on a load error and for a null model, and the
                // size comes from the two dimension resources.
                if (item.imageUrl.isNotEmpty()) {
                    AsyncImage(
                        model = item.imageUrl,
                        placeholder = painterResource(id = R.drawable.placeholder),
                        contentDescription = "Confirmation Screen Image",
                        error = painterResource(id = R.drawable.placeholder),
                        fallback = painterResource(id = R.drawable.placeholder),
                        modifier =
                        Modifier.requiredWidth(dimensionResource(com.va.lottery.R.dimen.dimen_with_image_width))
                            .requiredHeight(dimensionResource(com.va.lottery.R.dimen.dimen_with_image_height))
                    )
                } else {
                    // Without a URL the artwork depends on the card type: online credit and retail
                    // coupon share the gift image, the monthly draw has its own, and every other
                    // type falls back to the featured image.
                    val imageId =
                        when (type) {
                            RedeemPointsCardType.ONLINE_CREDIT, RedeemPointsCardType.RETAIL_COUPON -> {
                                R.drawable.ca_image_gift
                            }

                            RedeemPointsCardType.MONTHLY_DRAW -> {
                                R.drawable.monthly_draw
                            }

                            else -> R.drawable.loyalty_featured
                        }
                    val painter = painterResource(id = imageId)

                    // FillBounds stretches the drawable to exactly 90 by 64 dp and ignores its
                    // aspect ratio.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds,
                        modifier =
                        Modifier
                            .requiredHeight(64.dp)
                            .requiredWidth(90.dp)
                    )
                }
                Spacer(modifier = Modifier.padding(horizontal = 8.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Heading and subheading may hold HTML markup, so both go through
                    // htmlToAnnotatedString instead of being shown as raw text.
                    val text = htmlToAnnotatedString(item.heading)
                    Text(
                        text = text,
                        style = AppTypography.displayMedium.labelMedium.copy(color = ColorPalette.paletteColor01)
                    )
                    Spacer(modifier = Modifier.padding(vertical = 4.dp))
                    Text(
                        text = htmlToAnnotatedString(item.subheading),
                        style = AppTypography.displayMedium.titleSmall.copy(
                            color = ColorPalette.paletteColor04,
                            fontWeight = FontWeight.W400,
                            textAlign = TextAlign.Start
                        )
                    )
                }
            }
        }
    }
}

/**
 * Renders Add Points Composable
 */
@Composable
fun AddPointsBox(
    currentPoints: String,
    itemPoints: String,
    calculatedPoints: String
) {
    // The three values arrive already formatted, and the box does no arithmetic; it only puts a
    // minus sign before the deduction. For example, "1500", "300" and "1200" read as 1500, - 300
    // and 1200.
    Card(
        colors =
        CardDefaults.cardColors(
            containerColor = Color.White
        ),
        border = BorderStroke(1.dp, Color.LightGray)
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AddPointsRow(stringResource(R.string.current_points), currentPoints)
            AddPointsRow(
                stringResource(R.string.deduction_points),
                "- $itemPoints"
            )
            // The divider separates the two input rows from the resulting balance below it.
            Divider(
                modifier = Modifier.height(1.dp),
                color = Color.LightGray
            )
            Spacer(modifier = Modifier.padding(vertical = 4.dp))
            AddPointsRow(
                stringResource(R.string.new_calculated_points),
                calculatedPoints
            )
        }
    }
}

@Composable
fun AddPointsRow(
    title: String,
    points: String
) {
    Row(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            style =
            AppTypography.displayMedium.bodyMedium.copy(
                color = ColorPalette.paletteColor04,
                textAlign = TextAlign.Start
            )
        )
        // The weighted spacer takes all the width left over, so the points sit at the row's end
        // edge whatever the length of the title.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = points,
            style =
            AppTypography.displayMedium.titleLarge.copy(color =ColorPalette.paletteColor01, textAlign = TextAlign.End)
        )
        // This spacer adds no width; its vertical padding only makes it 16 dp tall inside the row.
        Spacer(modifier = Modifier.padding(vertical = 8.dp))
    }
}

/**
 * The Scaffold content lambda ignores the inner padding it is given, which is why the lint warning
 * is suppressed; the content applies its own top padding instead.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RedeemPointsTransactionComposable(
    onPlayClick: () -> Unit,
    onBackClick: (Boolean) -> Unit,
    type: RedeemPointsCardType,
    item: RewardItem,
    navigateToRewardsHome: () -> Unit,
    onOpenBonusesEvent: () -> Unit,
    model: RedeemPointsListViewModel = hiltViewModel()
) {
    val loyaltySessionExpired = model.loyaltySessionExpired.collectAsState().value
    val coroutineScope = rememberCoroutineScope()
    // Keyed only on the view model, so these three calls run when the screen enters composition
    // and again only if a different model instance is supplied. The transaction text is chosen
    // from the card type.
    LaunchedEffect(model) {
        model.observeRewardsPoints()
        model.setRedeemPointsTransactionText(type)
        model.observeLoyaltySession()
    }

    // Runs on every change of the flag and does nothing while it is false. Once it turns true, the
    // screen is closed as a non-redeem exit (false) before navigating to the rewards home.
    LaunchedEffect(loyaltySessionExpired) {
        if (loyaltySessionExpired) {
            onBackClick(false)
            navigateToRewardsHome()
        }
    }
    // The same scroll state drives the content's vertical scroll and the top bar's isScrolled
    // flag, so the bar knows when the content has moved away from the top.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    val scrollState = rememberScrollState()
    val currentPoints = model.rewardPoints.collectAsState().value
    val redeemPointsTransactionText = model.redeemPointsTransactionText.collectAsState().value
    // Recomputed on every recomposition from the item's point cost, not collected from a flow.
    val calculatedPoints = model.calculatePoints(item.points)
    val redeemConfirmationMessage = model.redeemConfirmationMessage.collectAsState().value
    val redeemErrorMessage = model.redeemErrorMessage.collectAsState().value
    // skipPartiallyExpanded makes the sheet open fully, never at half height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Set by navigationAction after a confirmed redeem and cleared by either dismiss path of the
    // sheet.
    val showSheet = remember { mutableStateOf(false) }

    // The monthly draw gets its own title string; every other type uses the title resource carried
    // by the enum.
    val title =
        when (type) {
            RedeemPointsCardType.MONTHLY_DRAW -> R.string.monthly_draw
            else -> type.titleRes
        }

    // The top bar shows the balance formatted as a whole number; while the balance is still null,
    // the bar gets null text.
    Scaffold(
        modifier = Modifier.nestedScroll(connection = scrollBehavior.nestedScrollConnection),
        topBar = {
            LoyaltyBackButtonTopAppBar(
                scrollBehavior = scrollBehavior,
                text = currentPoints?.let { CurrencyFormatter.formatWhole(it, false) },
                onBack = { onBackClick(false) },
                titleRes = title,
                showPoints = true,
                isScrolled = scrollState.canScrollBackward,
            )
        },
    ) {
        RedeemPointsTransactionComposableContent(
            RedeemPointsTransactionContentState(
                scrollState = scrollState,
                confirmationMessage = redeemConfirmationMessage,
                redeemErrorMessage = redeemErrorMessage,
                cardType = type,
                rewardItem = item,
                calculatedPoints = calculatedPoints,
                // A confirmed redeem opens the success sheet; an online credit also reloads the
                // balance the bonuses are shown from.
                navigationAction = {
                    showSheet.value = true
                    if (type == RedeemPointsCardType.ONLINE_CREDIT) {
                        coroutineScope.launch { onOpenBonusesEvent() }
                    }
                },
                onBackClick = { onBackClick(true) },
                redeemPointsTransactionText = redeemPointsTransactionText,
                currentPoints = currentPoints,
                redeemRewardItem = model::redeemRewardItem,
            )
        )
        // Closing the success sheet closes the screen as a redeem.
        LoyaltyBottomSheet(
            showSheet = showSheet.value,
            sheetState = sheetState,
            onDismiss = {
                showSheet.value = false
                onBackClick(true)
            },
        ) {
            // The sheet's own dismiss does the same as the outer one, so either way the sheet
            // hides and onBackClick receives true.
            RedeemPointsBottomSheet(
                sheetTitle = redeemConfirmationMessage,
                cardType = type,
                rewardItem = item,
                onDismiss = {
                    showSheet.value = false
                    onBackClick(true)
                },
                onPlayClick = {
                    // Gives the bottom sheet time to settle before continuing
                    coroutineScope.launch {
                        // The delay runs in the screen's remembered coroutine scope. If the screen
                        // leaves composition before the 100 ms pass, the scope is cancelled and
                        // onPlayClick never runs.
                        delay(100)
                        onPlayClick()
                    }
                },
            )
        }
    }
}

/**
 * Renders Redeem Points Transaction Composable Content
 */
@Composable
fun RedeemPointsTransactionComposableContent(
    state: RedeemPointsTransactionContentState
) {
    // The loading flag is local and remembered across recompositions. The button sets it, and only
    // an arriving error message clears it, so after a successful redeem the spinner stays until
    // the screen closes.
    val isLoading = remember { mutableStateOf(false) }

    Column(
        modifier =
        Modifier
            .verticalScroll(state = state.scrollState)
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier =
            Modifier
                .fillMaxWidth()
                .background(color = Color.White),
            contentAlignment = Alignment.TopStart,
        ) {
            // The top padding is margin_large plus 24 dp, which keeps the heading clear of the top
            // bar since the Scaffold padding is not applied.
            Column(
                modifier =
                Modifier.padding(
                    start = 16.dp,
                    top = dimensionResource(com.va.lottery.R.dimen.margin_large).plus(24.dp),
                    end = 16.dp,
                    bottom = 16.dp,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.padding(vertical = 16.dp))
                Text(
                    text = htmlToAnnotatedString(state.rewardItem.heading),
                    style = AppTypography.displaySmall.titleLarge
                )
                Spacer(modifier = Modifier.padding(vertical = 8.dp))
                AddItemCard(state.rewardItem, state.cardType)
                // The transaction text is a string resource id set by the view model from the card
                // type; while it is null, nothing is shown.
                state.redeemPointsTransactionText?.let {
                    Text(
                        text = stringResource(it),
                        style =
                        AppTypography.displayMedium.titleSmall.copy(
                            color = ColorPalette.paletteColor04,
                            fontWeight = FontWeight.W400,
                            textAlign = TextAlign.Start
                        )
                    )
                }
                Spacer(modifier = Modifier.padding(vertical = 16.dp))
                // Any fraction of the current points is dropped by toLong.
                val pointsToDisplay: Long? = state.currentPoints?.toLong()
                // The explicit null check is needed because calling toString on a null Long gives
                // the text "null". For example, a balance of 1500.9 shows as 1500, and no balance
                // yet shows as an empty string.
                val currentPointsToDisplay =
                    if (state.currentPoints == null) "" else pointsToDisplay.toString()
                // The item's points string is passed as it stands and becomes the deducted amount
                // in the box.
                AddPointsBox(
                    currentPointsToDisplay,
                    state.rewardItem.points,
                    state.calculatedPoints
                )
            }
        }
        Box(
            modifier =
            Modifier
                .padding(24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // A tap while not loading sets the loading flag and redeems the item; taps while loading
            // are ignored. The confirmation message or the error below answers it.
            LoyaltyFilledTextButton(onClick = {
                if (!isLoading.value) {
                    isLoading.value = true
                    // This is the view model's redeemRewardItem, passed down by the parent; its
                    // result comes back only through the confirmation or error state.
                    state.redeemRewardItem(state.rewardItem)
                }
            }) {
                // While loading, the spinner replaces the confirm label inside the same button.
                if (isLoading.value) {
                    CircularProgressIndicator(
                        modifier =
                        Modifier
                            .size(dimensionResource(com.va.lottery.R.dimen.dimen_48)),
                        color = Color.White
                    )
                } else {
                    Text(
                        text = stringResource(R.string.loyalty_confirm),
                        style =
                        AppTypography.displaySmall.titleMedium.copy(color = Color.White)
                    )
                }
            }
        }
    }

    // Keyed on the message, so navigationAction runs once for each distinct non-null message. A
    // null value, or the same value again, does not run it.
    LaunchedEffect(state.confirmationMessage) {
        if (state.confirmationMessage != null) {
            state.navigationAction()
        }
    }

    // The error is destructured into a title resource id and a message resource id. Clearing the
    // loading flag here, during composition, turns the button back on while the dialog shows.
    // Dismissing the dialog calls state.onBackClick, which the parent maps to onBackClick(true).
    state.redeemErrorMessage?.let { (errorTitleId, errorMessageId) ->
        isLoading.value = false
        LoyaltyErrorDialog(
            title = stringResource(errorTitleId),
            message = stringResource(errorMessageId),
            onDismiss = state.onBackClick
        )
    }
}
