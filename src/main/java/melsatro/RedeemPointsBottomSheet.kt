package melsatro

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.LoyaltyRedeemSuccessScreenComposable

/**
 * Content of the redeem points bottom sheet, showing the redeem success screen
 * for the given card type and reward item.
 */
@Composable
fun ColumnScope.RedeemPointsBottomSheet(
    sheetTitle: String?,
    cardType: RedeemPointsCardType,
    rewardItem: RewardItem,
    onDismiss: () -> Unit,
    onPlayClick: () -> Unit,
) {
    // A null sheetTitle becomes an empty transaction serial number. A retail coupon and a monthly
    // draw entry are shown in their success forms.
    LoyaltyRedeemSuccessScreenComposable(
        cardType = when (cardType) {
            RedeemPointsCardType.RETAIL_COUPON -> RedeemPointsCardType.COUPON_CODE
            RedeemPointsCardType.MONTHLY_DRAW -> RedeemPointsCardType.MONTHLY_DRAW_DETAILS
            else -> cardType
        },
        isRedeemable = true,
        rewardItem = rewardItem,
        label = sheetTitle ?: "",
        onPlayClick = onPlayClick,
        onCloseButtonClick = onDismiss,
    )
}
