/*
 * Runs one of several no-argument UI actions chosen by kind, casting first and second to the types
 * that action needs. Kind 0 clears two states, 1 opens the game-room web view, and 2 and 4 pass an
 * item to a callback. Kind 3 clears a redeemed flag and resets the view model, and any other value
 * dispatches a draw reward. A kind paired with the wrong arguments fails with ClassCastException,
 * and the result is always Unit.
 */
package app.compose.lambda

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import app.helpers.gameRoomUrl
import app.rewards.draws.DrawItem
import com.va.lottery.R
import com.va.lottery.feature.promos.PromosFragment
import com.va.lottery.feature.rewards.my_rewards.MyRewardsViewModel
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.DrawType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import coupons.CouponItem
import earnpoints.EarnPointsOfferTile
import java.util.Calendar
import java.util.Date

/**
 * No-argument callback shared by several screens. [kind] selects the action,
 * [first] and [second] hold the values it works on.
 */
@Suppress("ClassName", "KotlinConditionalLadder")
class ActionCallback(
    val kind: Int,
    val first: Any,
    val second: Any,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (first as MutableState<Any?>).value = null
                (second as MutableState<Any?>).value = null
            }
            1 -> (first as PromosFragment).navigateToWebView(
                (second as ComposeView).resources.getString(R.string.game_room),
                gameRoomUrl,
            )
            2 -> (first as (EarnPointsOfferTile) -> Unit)
                .invoke(second as EarnPointsOfferTile)
            3 -> {
                (first as MutableState<Any?>).value = false
                (second as MyRewardsViewModel).resetCouponRedeemed()
            }
            4 -> (first as (CouponItem) -> Unit).invoke(second as CouponItem)
            else -> {
                val drawItem = second as DrawItem
                val rewardItem = drawItem.rewardItem
                val drawDate = rewardItem.drawDate ?: Date()
                val endEntryDate = rewardItem.endEntryDate ?: Date()
                val now = Calendar.getInstance().time
                // A missing draw or entry-end date is replaced by the current time. The draw
                // counts as in progress only when entries have closed and the draw time has not
                // yet passed. For example, entries ending yesterday with a draw tomorrow gives
                // DRAWING_IN_PROGRESS, while entries ending tomorrow gives FUTURE_DRAW.
                val drawType = if (drawDate >= now && endEntryDate < now) {
                    DrawType.DRAWING_IN_PROGRESS
                } else {
                    DrawType.FUTURE_DRAW
                }
                val entryNumber = drawItem.numberOfEntries
                (first as (RewardItem, DrawType, Int?) -> Unit).invoke(
                    rewardItem,
                    drawType,
                    entryNumber,
                )
            }
        }
        return Unit
    }

    /**
     * Creates a kind-3 callback. The state goes into first and the view model into second,
     * matching the casts in that branch.
     */
    constructor(viewModel: MyRewardsViewModel, redeemedState: MutableState<Boolean>) :
        this(3, redeemedState, viewModel)
}
