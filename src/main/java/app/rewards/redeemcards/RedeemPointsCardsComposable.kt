/*
 * Lays out the redeem-points cards in a centred, wrapping row and shows only the card types whose
 * visibility flags are set, always in the order retail coupon, monthly draw, online credit. Each
 * card takes its title, description, colour and image from its card type and passes that type back
 * through the shared click callback.
 */
@file:JvmName("RedeemPointsCardsComposable")

package app.rewards.redeemcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import rewards.LoyaltyRewardsCard

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun LoyaltyRedeemPointsCards(
    cardStates: CardStateVisibility,
    onCardClick: (RedeemPointsCardType) -> Unit
) {
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Each flag is checked on its own, so any subset may show; with all three false the row is
        // empty.
        if (cardStates.showRetailCouponCard)
            AddRedeemPointsCard(RedeemPointsCardType.RETAIL_COUPON, onCardClick)
        if (cardStates.showMonthlyDrawsCards)
            AddRedeemPointsCard(RedeemPointsCardType.MONTHLY_DRAW, onCardClick)
        if (cardStates.showOnlineCreditCard)
            AddRedeemPointsCard(RedeemPointsCardType.ONLINE_CREDIT, onCardClick)
    }
}

@Composable
internal fun AddRedeemPointsCard(
    card: RedeemPointsCardType,
    onCardClick: (RedeemPointsCardType) -> Unit
) {
    LoyaltyRewardsCard(
        title = stringResource(card.titleRes),
        description = stringResource(card.descriptionRes),
        backgroundColor = card.backgroundColor,
        imageResource = card.imageRes
    ) {
        onCardClick(card)
    }
    // The spacer is its own zero-width FlowRow item after each card, so it can add height to that
    // row but no horizontal gap.
    Spacer(Modifier.height(dimensionResource(com.va.lottery.R.dimen.spacing_8x)))
}
