/*
 * Holds everything the redeem-points transaction screen content needs as one immutable value:
 * scroll position, messages, the card type and reward, point figures, and the callbacks the
 * content fires.
 */
package melsatro

import androidx.compose.foundation.ScrollState
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import java.math.BigDecimal

data class RedeemPointsTransactionContentState(
    val scrollState: ScrollState,
    val confirmationMessage: String?,
    val redeemErrorMessage: Pair<Int,Int>?,
    val cardType: RedeemPointsCardType,
    val rewardItem: RewardItem,
    val calculatedPoints: String,
    val navigationAction: () -> Unit,
    val onBackClick: () -> Unit,
    val redeemPointsTransactionText: Int?,
    val currentPoints: BigDecimal?,
    val redeemRewardItem: (RewardItem) -> Unit
)
