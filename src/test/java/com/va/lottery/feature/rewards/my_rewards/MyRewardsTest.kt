package com.va.lottery.feature.rewards.my_rewards

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.FragmentActivity
import com.va.lottery.await
import com.va.lottery.feature.rewards.my_rewards.draws.DrawRewardsListComposable
import com.va.lottery.settle
import com.va.lottery.feature.loyalty.memberLoyaltyRepository
import com.va.lottery.feature.rewards.my_rewards.coupons.CouponRedemptionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My rewards' view model with the real loyalty repository, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyRewardsTest {

    @Test
    fun couponMarkedUsedMovesToThePastCouponsAndDrawEntriesAreListed() {
        // The signed-in player of the data set: a loyalty member with pending coupon 9001 and two
        // entries in drawing 13.
        val repository = memberLoyaltyRepository()
        val model = MyRewardsViewModel(repository)

        model.getMyCouponsList()
        model.getMyDrawsList()
        await { model.couponData.value?.tabState == MyRewardsState.SUCCESS && model.drawData.value?.tabState == MyRewardsState.SUCCESS }
        val pending = model.couponData.value!!.currentList!!.single { it.redemptionId == 9001 }
        assertEquals(CouponRedemptionStatus.PENDING, pending.redemptionStatus)
        assertEquals("FP5-8K2Q-77LM", pending.details.couponCode)
        // Drawing 13 (July 2025) is over: the member's two entries are listed with the past draws.
        val entry = model.drawData.value!!.pastList!!.single { it.rewardItem?.id == 13 }
        assertEquals(2, entry.numberOfEntries)

        model.markCouponRedeemed(9001)
        await { model.couponRedeemed.value != null }
        assertEquals(true, model.couponRedeemed.value)
        model.getMyCouponsList()
        await { model.couponData.value?.pastList?.any { it.redemptionId == 9001 } == true }
        assertEquals(CouponRedemptionStatus.COMPLETED, model.couponData.value!!.pastList!!.single { it.redemptionId == 9001 }.redemptionStatus)
        assertTrue(model.couponData.value!!.currentList.orEmpty().none { it.redemptionId == 9001 })
    }

    @Test
    fun drawsPageFillerSettlesWhenTheGapIsBetweenOneAndTwoTabBarHeights() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val reported = mutableListOf<Dp>()
        // No tab data: only the 16dp margin spacer shows. The page is 150dp shorter than its parent, the filler's cap 100dp.
        activity.setContentView(ComposeView(activity).apply {
            setContent { Box { DrawRewardsListComposable(null, 166f, 100f, { reported += it }, {}, { _, _, _ -> }) } }
        })
        settle(3_000) { false }
        val settled = reported.size
        settle(2_000) { false }
        assertEquals("heights reported: ${reported.takeLast(4)}", settled, reported.size)
    }
}
