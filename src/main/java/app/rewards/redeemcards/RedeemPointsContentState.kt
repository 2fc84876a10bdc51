/*
 * Immutable bundle of what the redeem-points content needs: scroll position, loading flag, card
 * visibility, optional rewards limit and two navigation callbacks.
 */
package app.rewards.redeemcards

import androidx.compose.foundation.ScrollState
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import rewards.RewardsLimitDescription

data class RedeemPointsContentState(
    val scrollState: ScrollState,
    val loading: Boolean,
    val cardStateVisibility: CardStateVisibility,
    val viewMyRewardsNavigation: () -> Unit,
    val rewardsLimit: RewardsLimitDescription?,
    val navigationCard: (RedeemPointsCardType) -> Unit
)
