package com.va.lottery.feature.rewards

import com.va.lottery.data.domain.dashboard.DashboardRewardItem
import com.va.lottery.feature.loyalty.RedeemPointsCardType
import com.va.lottery.await
import com.va.lottery.feature.loyalty.memberLoyaltyRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rewards hub's and the reward detail's view model with the real loyalty repository, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RewardsHubTest {

    @Test
    fun monthlyDrawsAreListedAndTheDetailWeighsTheBalanceAgainstTheRewardsPoints() {
        // The signed-in player of the data set, a loyalty member.
        val repository = memberLoyaltyRepository()
        val model = RewardsViewModel(repository)

        // Of the three rewards only the drawing (a "contest") is a monthly draw.
        await { model.monthlyDraws.value.isNotEmpty() && model.rewardPoints.value != null }
        assertEquals(listOf(13), model.monthlyDraws.value.map { it.id })
        val drawing = runBlocking { model.fetchLoyaltyRewardByDashboardItem("13") }!!
        assertEquals(RedeemPointsCardType.MONTHLY_DRAW, drawing.type)

        // The member's balance pays for a 500 point entry, not for 100,000 points.
        model.updateRewardDetailState(reward(pointsToRedeem = "500"))
        await { model.rewardDetailUiState.value !is AuthState.Loading }
        assertTrue(model.rewardDetailUiState.value is AuthState.AuthenticatedWithPoints)
        model.updateRewardDetailState(reward(pointsToRedeem = "100000"))
        await { model.rewardDetailUiState.value is AuthState.AuthenticatedWithoutPoints }
    }

    private fun reward(pointsToRedeem: String) = DashboardRewardItem(
        "13", "Summer Cash Drawing", null, null, null, null, null, null, null, null, null, null,
        "13", pointsToRedeem, null, 0, 0, 0,
    )
}
