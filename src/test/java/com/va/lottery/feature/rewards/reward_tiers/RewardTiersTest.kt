package com.va.lottery.feature.rewards.reward_tiers

import com.va.lottery.feature.loyalty.LoyaltyUiState
import com.va.lottery.await
import com.va.lottery.feature.loyalty.memberLoyaltyRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The reward tiers screen's view model with the real loyalty repository, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RewardTiersTest {

    @Test
    fun theMembersTierTheTiersAndHisBadgesShow() {
        // The signed-in player of the data set, a loyalty member who earned 6,700 points.
        val model = ElbeTraViewModel(memberLoyaltyRepository())

        await { model.isLoyaltyLoggedIn.value && model.loyaltyState.value is LoyaltyUiState.Success }
        val info = (model.loyaltyState.value as LoyaltyUiState.Success).userInfo
        assertEquals("Silver", info.currentTier.label)
        assertEquals(listOf("Bronze", "Silver", "Gold"), info.tiers.map { it.label })
        assertEquals(listOf("First Scan"), info.badges.map { it.label })
    }
}
