/*
 * Wires up the my-rewards screen. It turns the scroll state, tab data and screen-level mutable
 * state holders into a content state, launches effects that react to selection and sheet
 * visibility, and hosts the loyalty bottom sheet. The same MutableState holders are shared by the
 * content callbacks, the effects and the sheet content, so a write by one is seen by the others on
 * the next recomposition.
 */
package com.va.lottery.feature.rewards.my_rewards

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import pager.DrawNavigationAction
import app.rewards.pager.LoyaltyBottomSheetContent
import refresh.RefreshListAction
import selection.CouponSelectionAction
import selection.SheetVisibilityAction
import com.va.lottery.feature.loyalty.LoyaltyBottomSheet
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.DrawType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import coupons.CouponItem

/**
 * All mutable state lives in the passed-in holders; the class only reads and forwards them, so
 * their lifetime is set by whoever creates them.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class MyRewardsContentLambda(
    val scrollState: ScrollState,
    val couponTabData: MyRewardsTabData.CouponTabData?,
    val drawTabData: MyRewardsTabData.DrawTabData?,
    val viewModel: MyRewardsViewModel,
    val sheetState: SheetState,
    val verticalOffset: MutableState<androidx.compose.ui.unit.Dp>,
    val selectedPageIndex: MutableState<Int>,
    val selectedDrawType: MutableState<DrawType>,
    val selectedReward: MutableState<RewardItem?>,
    val selectedCoupon: MutableState<CouponItem?>,
    val isSheetVisible: MutableState<Boolean>,
    val onTabSelected: (Int) -> Unit,
    val onRefresh: () -> Unit,
    val isCouponSheetVisible: MutableState<Boolean>,
) {
    /**
     * Called with the scaffold's padding, of which only the top inset is used.
     */
    @Composable
    fun invoke(paddingValues: PaddingValues) {
        // Mapping to note: fractionalScaffoldHeight takes the verticalOffset holder's current Dp,
        // and verticalOffset takes the top inset of paddingValues. Reading verticalOffset.value
        // here makes this call recompose whenever that holder changes.
        MyRewardsComposableContent(
            MyRewardsContentState(
                fractionalScaffoldHeight = verticalOffset.value,
                scrollState = scrollState,
                couponTabData = couponTabData,
                drawTabData = drawTabData,
                verticalOffset = paddingValues.calculateTopPadding(),
                refreshList = remember(viewModel) { RefreshListAction(viewModel, 4) },
                drawNavigationAction = remember {
                    // A keyless remember keeps the first-built action for as long as this call
                    // site stays in composition, so it keeps the holders from the first
                    // composition even if a later invocation passes others; refreshList instead is
                    // rebuilt when viewModel changes.
                    DrawNavigationAction(selectedPageIndex, selectedDrawType, selectedReward)
                },
                couponNavigationAction = remember { CouponSelectionAction(selectedCoupon, 1) },
            )
        )
        // Keyed on both selection values: when either changes, the running coroutine is cancelled
        // and a new one starts.
        LaunchedEffect(selectedReward.value, selectedCoupon.value) {
            // Gets the holders themselves, not snapshots, so it can read and write the current
            // selection and the sheet flag.
            rewardResultEffect(selectedReward, selectedCoupon, isSheetVisible)
        }

        // Restarts on every change of sheet visibility, including on dismissal.
        LaunchedEffect(isSheetVisible.value) {
            // Receives the view model together with every selection holder and the visibility
            // flag.
            drawTypeEffect(
                viewModel = viewModel,
                isSheetVisible = isSheetVisible,
                selectedPageIndex = selectedPageIndex,
                selectedDrawType = selectedDrawType,
                selectedReward = selectedReward,
                selectedCoupon = selectedCoupon,
            )
        }

        // The sheet is driven only by isSheetVisible, and its dismiss action is remembered once
        // with that same holder.
        LoyaltyBottomSheet(
            show = isSheetVisible.value,
            sheetState = sheetState,
            onDismiss = remember { SheetVisibilityAction(isSheetVisible, 1) }
        ) {
            // The content gets the same holders as the effects above, so any selection it writes
            // restarts the keyed effect on the next recomposition.
            LoyaltyBottomSheetContent(
                selectedReward = selectedReward,
                onTabSelected = onTabSelected,
                onRefresh = onRefresh,
                selectedPageIndex = selectedPageIndex,
                selectedDrawType = selectedDrawType,
                isSheetVisible = isSheetVisible,
                selectedCoupon = selectedCoupon,
                isCouponSheetVisible = isCouponSheetVisible
            )
        }
    }
}
