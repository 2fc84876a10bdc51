package com.va.lottery.feature.loyalty

import com.va.lottery.R
import com.va.lottery.await
import com.va.lottery.feature.rewards.redeem_points.redeem_points_list.RedeemPointsListViewModel
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Redeeming through the redeem screens' view model and the loyalty repository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoyaltyRedeemTest {

    @Test
    fun redeemTakesThePointsOffAndRefusesWhatTheBalanceCannotPay() = runBlocking {
        // The signed-in player of the data set, a loyalty member with 4,200 points in the data.
        val repository = memberLoyaltyRepository()
        assertTrue(repository.getLoadingState().value)
        // The stand-in is shared by the test run: other tests may have moved the balance.
        val before = balance(repository)!!

        // The redeem screens' view model: the retail coupons, the $5 coupon costing 2,500 points.
        val model = RedeemPointsListViewModel(repository)
        model.observeRewardsPoints()
        model.fetchItemsList(RedeemPointsCardType.RETAIL_COUPON)
        await { model.itemsList.value.isNotEmpty() && model.rewardPoints.value != null }
        val coupon = model.itemsList.value.first { it.id == 11 }
        assertEquals(before.subtract(BigDecimal(2500)).toLong().toString(), model.calculatePoints(coupon.points))
        model.redeemRewardItem(coupon)
        await { model.redeemConfirmationMessage.value != null }
        repository.fetchSummary()
        assertEquals(before.subtract(BigDecimal(2500)), balance(repository))

        // Less than 2,500 points left: a second coupon is refused with the retail coupon message and nothing is taken off.
        model.redeemRewardItem(coupon)
        await { model.redeemErrorMessage.value != null }
        assertEquals(R.string.redeem_points_retail_coupon_error_msg_title, model.redeemErrorMessage.value?.first)
        repository.fetchSummary()
        assertEquals(before.subtract(BigDecimal(2500)), balance(repository))
    }

    private fun balance(repository: LoyaltyRepositoryImpl): BigDecimal? =
        (repository.getUiState().value as LoyaltyUiState.Success).userInfo.points.balance
}
