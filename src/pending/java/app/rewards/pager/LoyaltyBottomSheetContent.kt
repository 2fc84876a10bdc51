/*
 * Builds the loyalty bottom sheet body as a composable lambda over a ColumnScope, driven by shared
 * Compose states. A selected reward shows the redeem-success screen with the current draw count
 * and draw type, plus points-selection and claim actions. A set coupon shows the coupon detail
 * with back and use actions. Each action object is cached in the composer's slot table, so
 * recompositions reuse it.
 */
package app.rewards.pager

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.compose.RewardsCardAction
import app.ui.model.LazyAction
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.DrawType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.loyaltyRedeemSuccessScreenComposable
import coupons.CouponItem
import coupons.couponDetail

class LoyaltyBottomSheetContent(
    private val selectedRewardState: MutableState<RewardItem?>,
    private val onRewardSelected: (Int) -> Unit,
    private val onDismissRequested: () -> Unit,
    private val drawCountState: MutableState<Int?>,
    private val drawTypeState: MutableState<DrawType>,
    private val bottomSheetVisibleState: MutableState<Boolean>,
    private val couponDetailState: MutableState<CouponItem?>,
    private val isCouponDetailShowingState: MutableState<Boolean>
) : kotlin.jvm.functions.Function3<ColumnScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changedFlags: Int) {
        var flags = changedFlags
        // If the caller gave no stability information for scope (the bits masked by 6 are zero),
        // the composer is asked: 4 is set when scope changed, 2 when it did not.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(scope)) 4 else 2
        }
        // Masked with 0x13, the value 18 means scope is unchanged (2), bit 16 is set and bit 1 is
        // clear. Only then, and only if the composer allows skipping, is the whole body skipped.
        if ((flags and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        composer.startReplaceGroup(-831739692)
        if (selectedRewardState.value != null) {
            // The state is read a second time here. If that read is null, error throws
            // IllegalStateException naming the scope's class.
            val reward = selectedRewardState.value
                ?: error("Reward item must be passed to ${scope::class.java.simpleName}")

            composer.startReplaceGroup(-116901238)
            // The points action captures both callbacks, so it is rebuilt whenever either instance
            // changes. Otherwise the remembered one is reused.
            val changed = composer.changed(onRewardSelected) or composer.changed(onDismissRequested)
            var onPointsSelected = composer.rememberedValue()
            if (changed || onPointsSelected === Composer.Empty) {
                onPointsSelected = PointsSelectionAction(
                    onRewardSelected,
                    onDismissRequested,
                    drawTypeState,
                    selectedRewardState
                )
                composer.updateRememberedValue(onPointsSelected)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-116892550)
            var onClaim = composer.rememberedValue()
            // The claim action captures only state objects, so it is created once for this slot
            // and then reused.
            if (onClaim === Composer.Empty) {
                onClaim = RewardsCardAction(5, selectedRewardState, bottomSheetVisibleState)
                composer.updateRememberedValue(onClaim)
            }
            composer.endReplaceGroup()

            // Reading drawCountState and drawTypeState here makes changes to either recompose this
            // sheet. The trailing integers are passed on as the callee's flag arguments.
            loyaltyRedeemSuccessScreenComposable(
                null,
                RedeemPointsCardType.MONTHLY_DRAW,
                false,
                reward,
                drawCountState.value,
                drawTypeState.value,
                "",
                onPointsSelected as () -> Unit,
                onClaim as () -> Unit,
                null,
                composer,
                102236592,
                513
            )
        }
        composer.endReplaceGroup()

        // The coupon part does not depend on the reward part, so both render in the same pass when
        // both states are set.
        val couponToShow = couponDetailState.value
        if (couponToShow != null) {
            composer.startReplaceGroup(-116882641)
            var onBackClick = composer.rememberedValue()
            // Both coupon actions capture only state objects, so each is created once and reused
            // on later recompositions.
            if (onBackClick === Composer.Empty) {
                onBackClick = LazyAction(isCouponDetailShowingState, 4)
                composer.updateRememberedValue(onBackClick)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-116878756)
            var onUseClick = composer.rememberedValue()
            if (onUseClick === Composer.Empty) {
                onUseClick = ToggleAction(couponDetailState, bottomSheetVisibleState, 0)
                composer.updateRememberedValue(onUseClick)
            }
            composer.endReplaceGroup()

            couponDetail(
                null,
                couponToShow,
                onBackClick as () -> Unit,
                onUseClick as () -> Unit,
                composer,
                3456
            )
        }
    }
}
