package app.ui.redeem

import androidx.compose.foundation.layout.PaddingValues
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import java.math.BigDecimal

/** What the redeem list draws: the card's rewards, the member's balance and the scaffold padding. */
data class RedeemPointsListState(
    val cardType: RedeemPointsCardType,
    val onRewardSelected: (RewardItem) -> Unit,
    val rewards: List<RewardItem>,
    val pointsBalance: BigDecimal?,
    val padding: PaddingValues,
)
