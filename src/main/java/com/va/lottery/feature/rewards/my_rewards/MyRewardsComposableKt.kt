/*
 * Builds the my-rewards screen: a scaffold whose top bar shows the points total, over a scrolling
 * body with a header and a two-page pager of coupon and draw lists, plus a bottom sheet and
 * several dialogs. MyRewardsComposable keeps all UI state in remembered MutableState holders and
 * reads the view model's flows. The list pages report a tapped draw or coupon through callbacks
 * that write the selection holders, and effects keyed on those holders drive sheet visibility.
 * Marking a coupon used goes from the confirmation dialog to markCouponRedeemed, then back through
 * the couponRedeemed flow to a success or error dialog.
 */
@file:JvmName("MyRewardsComposableKt")

package com.va.lottery.feature.rewards.my_rewards

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppTypography
import app.rewards.pager.RewardsViewPager
import com.va.lottery.R
import com.va.lottery.feature.loyalty.LoyaltyBackgroundImage
import com.va.lottery.feature.loyalty.LoyaltyConfirmationDialog
import com.va.lottery.feature.loyalty.LoyaltyErrorDialog
import com.va.lottery.feature.loyalty.LoyaltyBackButtonTopAppBar
import com.va.lottery.feature.loyalty.LoyaltyBottomSheet
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.DrawType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.LoyaltyRedeemSuccessScreenComposable
import coupons.CouponItem
import coupons.couponDetail
import com.va.lottery.feature.rewards.my_rewards.coupons.CouponsRewardsListComposable
import com.va.lottery.feature.rewards.my_rewards.draws.DrawRewardsListComposable

/**
 * Screen entry point. Every flag and selection lives here and is handed down as lambdas, so the
 * content and sheet composables hold no screen state of their own apart from the pager height
 * holders.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun MyRewardsComposable(
    onPlayClick: () -> Unit,
    onBackClick: () -> Unit,
    onViewPastWinners: (id: Int) -> Unit,
    navigateToRewardsHome: () -> Unit,
    model: MyRewardsViewModel = hiltViewModel()
) {
    // Needed to turn the scaffold's pixel height from onSizeChanged into dp.
    val density = LocalDensity.current
    // Keyed on the view model, so the lists load once per model instance and not on every
    // recomposition.
    LaunchedEffect(model) {
        model.loadMyRewards()
    }
    // Compared with == true below, so a null or false value leaves the screen alone.
    val sessionExpired by model.loyaltySessionExpired.collectAsState()

    // On expiry this screen is popped first and then rewards home is opened, in that order.
    LaunchedEffect(sessionExpired) {
        if (sessionExpired == true) {
            onBackClick()
            navigateToRewardsHome()
        }
    }


    // Despite its name, this holds the height of the whole Scaffold, since onSizeChanged sits on
    // the Scaffold's modifier. It stays 0.dp until the first layout pass and is passed down as
    // fractionalScaffoldHeight.
    val topBarHeight = remember { mutableStateOf(0.dp) }
    // Pinned behaviour keeps the bar in place; its nested scroll connection is attached to the
    // Scaffold below.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // Shared by the content's verticalScroll and the top bar: any offset above 0 sets isScrolled
    // on the bar.
    val mainScrollState = rememberScrollState()

    // Skipping the partial state makes the sheet open straight to full height.
    val modalBottomState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Drives the success dialog.
    var showRedeemPopup = remember { mutableStateOf(false) }

    // Despite its name, this flag drives the confirmation dialog shown before a coupon is marked
    // used.
    var couponErrorPopup = remember { mutableStateOf(false) }
    // Drives the failure dialog.
    var descriptionErrorPopup = remember { mutableStateOf(false) }

    // Reading .value here makes every emission of these flows recompose the screen with the new
    // tab data.
    val couponData = model.couponData.collectAsState().value
    val drawData = model.drawData.collectAsState().value

    val rewards = model.rewardPoints.collectAsState()
    // Three states matter below: null means no result, true means success and false means failure.
    val isRedeemed = model.couponRedeemed.collectAsState()

    // The sheet shows the selected draw entry (with its entry count and draw type) or coupon.
    val isSheetVisible = remember { mutableStateOf(false) }
    // Set only together with selectedDrawType and selectedDraw by drawNavigationAction.
    val selectedEntries = remember { mutableStateOf<Int?>(null) }
    val selectedDrawType = remember { mutableStateOf<DrawType?>(null) }
    val selectedDraw = remember { mutableStateOf<RewardItem?>(null) }
    val selectedCoupon = remember { mutableStateOf<CouponItem?>(null) }

    Scaffold(
        modifier = Modifier
            .onSizeChanged { size ->
                topBarHeight.value = with(density) { size.height.toDp() }
            }
            .fillMaxSize()
            .background(Color.White)
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LoyaltyBackButtonTopAppBar(
                scrollBehavior = scrollBehavior,
                text = rewards.value,
                onBack = onBackClick,
                showPoints = true,
                isScrolled = mainScrollState.value > 0,
            )
        },
    ) { paddingValues ->
        MyRewardsComposableContent(
            MyRewardsContentState(
                fractionalScaffoldHeight = topBarHeight.value,
                scrollState = mainScrollState,
                couponTabData = couponData,
                drawTabData = drawData,
                verticalOffset = paddingValues.calculateTopPadding(),
                refreshList = { tab -> model.refreshList(tab) },
                drawNavigationAction = { reward, drawType, entries ->
                    selectedEntries.value = entries
                    selectedDrawType.value = drawType
                    selectedDraw.value = reward
                },
                couponNavigationAction = { coupon -> selectedCoupon.value = coupon },
            )
        )
        // Restarts whenever either selection changes.
        LaunchedEffect(selectedDraw.value, selectedCoupon.value) {
            updateVisibilityForSelection(selectedDraw, selectedCoupon, isSheetVisible)
        }
        // Keyed only on sheet visibility: once hidden, the selection is cleared.
        LaunchedEffect(isSheetVisible.value) {
            model.resetWhenHidden(isSheetVisible, selectedEntries, selectedDrawType, selectedDraw, selectedCoupon)
        }

        LoyaltyBottomSheet(
            showSheet = isSheetVisible.value,
            sheetState = modalBottomState,
            onDismiss = { isSheetVisible.value = it },
        ) {
            // Copied into a local so the null check smart-casts; a delegated state property would
            // not. If both a draw and a coupon are selected, both blocks render.
            val draw = selectedDraw.value
            if (draw != null) {
                // The draw is always shown with the MONTHLY_DRAW card type and an empty label, and
                // is not redeemable. The play action hides the sheet before calling the outer
                // callback, and close clears the draw before hiding the sheet.
                LoyaltyRedeemSuccessScreenComposable(
                    cardType = RedeemPointsCardType.MONTHLY_DRAW,
                    isRedeemable = false,
                    rewardItem = draw,
                    quantity = selectedEntries.value,
                    drawType = selectedDrawType.value,
                    label = "",
                    onPlayClick = { setBooleanState(isSheetVisible, false); onPlayClick() },
                    onCloseButtonClick = {
                        selectedDraw.value = null
                        setBooleanState(isSheetVisible, false)
                    },
                )
            }
            // Same local-copy pattern as the draw above.
            val coupon = selectedCoupon.value
            if (coupon != null) {
                // Marking the coupon used asks for confirmation first.
                couponDetail(
                    Modifier,
                    coupon,
                    onRedeemedButtonClick = { setBooleanState(couponErrorPopup, true) },
                    onCloseButtonClick = {
                        selectedCoupon.value = null
                        setBooleanState(isSheetVisible, false)
                    },
                )
            }
        }
    }


    // This runs during composition, not in an effect. While the flow holds true or false, every
    // recomposition sets the matching flag again. Only when couponRedeemed returns to null does
    // that stop, which is why both dismiss handlers call resetCouponRedeemed.
    isRedeemed.value?.let { redeemed ->
        if (redeemed) {
            showRedeemPopup.value = true
        } else
            descriptionErrorPopup.value = true
    }
    // On confirm, the dialog closes first. If no coupon is selected or it has no redemptionId,
    // nothing is sent to the model.
    if (couponErrorPopup.value) {
        LoyaltyConfirmationDialog(
            onConfirm = {
                setBooleanState(couponErrorPopup, false)
                selectedCoupon.value?.redemptionId?.let { redemptionId ->
                    model.markCouponRedeemed(redemptionId)
                }
            },
            onDismiss = { setBooleanState(couponErrorPopup, false) },
            title = stringResource(id = R.string.confirm_point_redeem),
            message = stringResource(id = R.string.confirm_point_redeem_body),
        )
    }
    // The success message reuses the LoyaltyErrorDialog component with success strings.
    if (showRedeemPopup.value) {
        // Closing reloads the coupons, closes the coupon's sheet and clears the redeem result.
        LoyaltyErrorDialog(
            onDismiss = {
                model.getMyCouponsList()
                selectedCoupon.value = null
                setBooleanState(isSheetVisible, false)
                setBooleanState(showRedeemPopup, false)
                model.resetCouponRedeemed()
            },
            title = stringResource(id = R.string.dialog_header_success),
            message = stringResource(id = R.string.dialog_description_success),
        )
    }

    // Failure only clears the flag and the result, so the sheet and the selected coupon stay open
    // for another try.
    if (descriptionErrorPopup.value) {
        LoyaltyErrorDialog(
            onDismiss = {
                setBooleanState(descriptionErrorPopup, false)
                model.resetCouponRedeemed()
            },
            title = stringResource(id = R.string.dialog_header_error),
            message = stringResource(id = R.string.dialog_description_error),
        )
    }
}

/**
 * Small setter used inside the event lambdas above.
 */
private fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Scrolls the whole body with the scroll state shared with the top bar. The background image is
 * sized from the top padding plus 450dp, so a 64dp top padding gives a 514dp image.
 */
@Composable
internal fun MyRewardsComposableContent(
    state: MyRewardsContentState,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(state.scrollState),
    ) {
        LoyaltyBackgroundImage(state.verticalOffset + 450.dp)
        // The two pages are cross-wired through these holders. The coupon page's couponPageHeight
        // writes drawBitmap, which the draw page reads as parentHeight in raw dp units. The draw
        // page's drawPageHeight writes couponBitmap, which the coupon page reads as fullHeight.
        // Both start at 0.dp.
        val drawBitmap = remember { mutableStateOf(0.dp) }
        val couponBitmap = remember { mutableStateOf(0.dp) }
        // The top padding from the scaffold pushes the content below the top bar while the
        // background image still starts at the top.
        Column(
            modifier = Modifier
                .padding(top = (state.verticalOffset)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MyRewardsHeader()
            // List order sets the pager order: coupons are page one and draws page two. Each
            // refresh call tags its own tab.
            val items = listOf<@Composable () -> Unit>(
                { CouponsRewardsListComposable(
                    tabData = state.couponTabData,
                    fullHeight = couponBitmap.value,
                    maxHeight = state.fractionalScaffoldHeight,
                    couponPageHeight = { drawBitmap.value = it },
                    refreshList = { state.refreshList(RewardsViewPagerTabTitles.COUPONS) },
                    navigationAction = state.couponNavigationAction
                ) }, { DrawRewardsListComposable(
                    tabData = state.drawTabData,
                    parentHeight = drawBitmap.value.value,
                    tabNavigationHeight = state.fractionalScaffoldHeight.value,
                    drawPageHeight = { couponBitmap.value = it },
                    refreshList = { state.refreshList(RewardsViewPagerTabTitles.DRAWS) },
                    navigationAction = state.drawNavigationAction
                ) },
            )

            // The pager gets the lambdas themselves, so each page composes only where the pager
            // places it.
            RewardsViewPager(
                modifier = Modifier.fillMaxHeight(),
                pagerComposableList = items
            )
        }
    }
}

/**
 * The label column has weight 1 and the image column weight 0.7, so the label gets about 59% of
 * the width left after the 20dp start padding.
 */
@Composable
fun MyRewardsHeader() {
    Row(
        modifier = Modifier
            .padding(start = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,

        ) {
        // This spacer has no width, so it only makes the row at least 84dp tall.
        Spacer(Modifier.height(84.dp))
        // The 84dp top padding drops the label below the image's top edge.
        Column(
            modifier = Modifier
                .padding(top = 84.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            // Visible overflow lets a long label draw past its bounds instead of being clipped or
            // ellipsized.
            Text(
                text = stringResource(id = R.string.rewards_label),
                style = AppTypography.typography.displayLarge,
                overflow = TextOverflow.Visible
            )
        }
        Column(
            modifier = Modifier
                .weight(0.7f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The required size ignores the incoming constraints, so the image keeps its
            // dimension-resource size even if the 0.7-weight column is narrower. A null
            // description marks it as decorative for accessibility.
            Image(
                modifier = Modifier
                    .padding(end = 24.dp)
                    .requiredWidth(dimensionResource(id = R.dimen.house_image_width))
                    .requiredHeight(dimensionResource(id = R.dimen.house_image_height)),
                painter = painterResource(id = R.drawable.va_lotto_house),
                alignment = Alignment.Center,
                contentDescription = null,
                contentScale = ContentScale.Inside
            )
        }
    }
}
