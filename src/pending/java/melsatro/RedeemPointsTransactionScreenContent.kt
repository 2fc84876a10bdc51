/*
 * Supplies the body of the redeem-points transaction screen as a composable lambda taking padding,
 * the composer and change flags. On each run it builds or reuses three remembered callbacks and
 * packs them with the screen data into a RedeemPointsTransactionContentState for
 * RedeemPointsTransactionComposableContent. It then shows LoyaltyBottomSheet, driven by the
 * showSheet state. The remembered groups live in the composer's slot table, so their start and end
 * calls must stay paired and in this order.
 */
package melsatro

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.games.filter.RoutingCallback
import app.rewards.pager.SwitchAction
import com.va.lottery.feature.loyalty.LoyaltyBottomSheet
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RedeemPointsListViewModel
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.RedeemPointsConfirmAction
import com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.RedeemPointsTransactionComposableContent
import java.math.BigDecimal

/**
 * Captures its inputs at construction; the only mutable state it touches is showSheet, which it
 * shares with the confirm action, the sheet close handler and the sheet content.
 */
class RedeemPointsTransactionScreenContent(
    val scrollState: ScrollState,
    val confirmationMessage: String?,
    val redeemErrorMessage: Pair<Int,Int>?,
    val cardType: RedeemPointsCardType,
    val rewardItem: RewardItem,
    val calculatedPoints: String,
    val redeemStatus: CoroutineScope,
    val navigationAction: () -> Unit,
    val sheetDismissAction: (Boolean) -> Unit,
    val redeemPointsTransactionText: Int?,
    val currentPoints: BigDecimal?,
    val viewModel: RedeemPointsListViewModel,
    val sheetState: SheetState,
    val showSheet: MutableState<Boolean>,
    val onBackClick: () -> Unit
): Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // Skip recomposition when nothing relevant changed
        if ((changed and 0x11 == 16) && composer.skipping){
            composer.skipToGroupEnd()
        }else{
            // The start here is paired with traceEventEnd at the end of the same branch, and both
            // are gated on isTraceInProgress.
            if (isTraceInProgress()){
                traceEventStart(
                    325204966,
                    changed, -1,
                    "com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.RedeemPointsTransactionComposable.<anonymous> (RedeemPointsTransactionComposable.kt:127)"
                )
            }

            composer.startReplaceGroup(-1171461625)
            // Rebuilt only when cardType, the redeemStatus scope instance or navigationAction
            // changes, or on first composition when the slot holds Composer.Empty; otherwise the
            // stored instance is reused, so the content sees a stable callback.
            val invalid = composer.changed(cardType) or
                    composer.changedInstance(redeemStatus) or
                    composer.changed(navigationAction)
            var confirmAction = composer.rememberedValue()
            if (invalid || confirmAction === Composer.Empty) {
                confirmAction = RedeemPointsConfirmAction(
                    cardType = cardType,
                    redeemStatus = redeemStatus,
                    currentShowSheet = showSheet,
                    navAction = navigationAction,
                )
                composer.updateRememberedValue(confirmAction)
            }
            @Suppress("UNCHECKED_CAST")
            val localCardType = confirmAction as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1171443405)
            val dismissChanged = composer.changed(sheetDismissAction)
            var dismissAction = composer.rememberedValue()
            // Rebuilt only when sheetDismissAction changes; the resulting no-argument callback
            // becomes the content's onBackClick.
            if (dismissChanged || dismissAction === Composer.Empty) {
                dismissAction = SwitchAction(sheetDismissAction,3)
                composer.updateRememberedValue(dismissAction)
            }
            @Suppress("UNCHECKED_CAST")
            val localSheetDismissAction = dismissAction as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1171435905)
            // changedInstance compares by identity, so only a different viewModel object rebuilds
            // the callback that the content receives as redeemRewardItem.
            val viewModelChanged = composer.changedInstance(viewModel)
            var redeemAction = composer.rememberedValue()
            if (viewModelChanged || redeemAction === Composer.Empty) {
                redeemAction = RoutingCallback(this@RedeemPointsTransactionScreenContent.viewModel, 8)
                composer.updateRememberedValue(redeemAction)
            }
            @Suppress("UNCHECKED_CAST")
            val localRedeemAction = redeemAction as (RewardItem) -> Unit
            composer.endReplaceGroup()
            // The final 0 passes no change flags, so the callee compares each field of the state
            // itself.
            RedeemPointsTransactionComposableContent(
                RedeemPointsTransactionContentState(
                    scrollState = scrollState,
                    confirmationMessage = confirmationMessage,
                    redeemErrorMessage = redeemErrorMessage,
                    cardType = cardType,
                    rewardItem = rewardItem,
                    calculatedPoints = calculatedPoints,
                    navigationAction = localCardType,
                    onBackClick = localSheetDismissAction,
                    redeemPointsTransactionText = redeemPointsTransactionText,
                    currentPoints = currentPoints,
                    redeemRewardItem = localRedeemAction
                ), composer, 0)
            // Reading the value here subscribes this body to showSheet, so changing it recomposes
            // and shows or hides the sheet.
            val showSheetValue = showSheet.value
            composer.startReplaceGroup(-1171429578)
            val sheetActionChanged = composer.changed(sheetDismissAction)
            var sheetVisibleAction = composer.rememberedValue()
            if (sheetActionChanged || sheetVisibleAction === Composer.Empty) {
                // The reported Boolean is ignored: showSheet is set to false first, and then
                // sheetDismissAction is called with true.
                sheetVisibleAction = { _: Boolean ->
                    showSheet.value = false
                    sheetDismissAction(true)
                }
                composer.updateRememberedValue(sheetVisibleAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onSheetVisibleChanged = sheetVisibleAction as (Boolean) -> Unit
            composer.endReplaceGroup()
            LoyaltyBottomSheet(
                showLoyaltyBottomSheet = showSheetValue,
                sheetState = sheetState,
                onSheetVisibleChanged = onSheetVisibleChanged,
                sheetContent = rememberComposableLambda(
                    1996565176,
                    true,
                    ResendContent(confirmationMessage, cardType, rewardItem, sheetDismissAction, onBackClick, viewModel, showSheet),
                    composer,
                    54
                ),
                composer = composer,
                changed = 3072
            )
            if (isTraceInProgress()){
                traceEventEnd()
            }
        }
    }

}
