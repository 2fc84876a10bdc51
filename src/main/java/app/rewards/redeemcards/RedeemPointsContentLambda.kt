/*
 * Holds the screen's values and callbacks and, when invoked with padding, bundles them into a
 * RedeemPointsContentState and renders the shared redeem-points content composable.
 */
package app.rewards.redeemcards

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.feature.rewards.redeem_points.RedeemPointsComposableContent
import rewards.RewardsLimitDescription

/** Screen content that shows the redeem-points page for the captured values. */
class RedeemPointsContentLambda(
    val scrollState: ScrollState, val loading: Boolean,
    val cardStateVisibility: CardStateVisibility,
    val viewMyRewardsNavigation: () -> Unit,
    val rewardsLimit: RewardsLimitDescription?,
    val navigationCard: (RedeemPointsCardType) -> Unit
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // A new state object is built on each call from the values fixed at construction, so
        // showing different values means creating a new instance.
        return RedeemPointsComposableContent(
            state = RedeemPointsContentState(
                scrollState,
                loading,
                cardStateVisibility,
                viewMyRewardsNavigation,
                rewardsLimit,
                navigationCard
            )
        )
    }
}
