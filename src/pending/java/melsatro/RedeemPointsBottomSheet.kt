package melsatro

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.lottery.actions.SwitchingCallback
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RedeemPointsListViewModel
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RewardItem
import com.va.lottery.feature.rewards.redeem_points.redeem_points_transaction.loyaltyRedeemSuccessScreenComposable
import composables.MoreComposables
import app.ui.lambdas.IndexedFactory

/**
 * Content of the redeem points bottom sheet, showing the redeem success screen
 * for the given card type and reward item.
 */
@Composable
fun ColumnScope.RedeemPointsBottomSheet(
    sheetTitle: String?,
    cardType: RedeemPointsCardType,
    rewardItem: RewardItem,
    onExpandChange: (Boolean) -> Unit,
    onDismiss: () -> Unit,
    viewModel: RedeemPointsListViewModel,
    expandedState: MutableState<Boolean>
) {
    // A null sheetTitle becomes an empty transaction serial number.
    loyaltyRedeemSuccessScreenComposable(
        cardType = cardType,
        shouldUseResponsiveCodeRemoval = true,
        rewardItem = rewardItem,
        transactionSerialNumber = sheetTitle ?: "",
        onCloseClick = remember(cardType, onExpandChange, onDismiss) {
            // Each callback is remembered against its keys, so recomposition reuses the same
            // object until a key changes.
            MoreComposables(cardType, onExpandChange, onDismiss)
        },
        onExpandChange = remember(onExpandChange) {
            // Keyed only on onExpandChange, so a different expandedState passed later is not
            // picked up until onExpandChange changes.
            SwitchingCallback(5, onExpandChange, expandedState)
        },
        onMnxClick = remember(viewModel) {
            // Rebuilt only when viewModel changes.
            IndexedFactory(viewModel, 10)
        }
    )
}
