package com.va.lottery.feature.rewards.points_history

import com.va.lottery.await
import com.va.lottery.settle
import com.va.lottery.feature.loyalty.memberLoyaltyRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The points history screen's view model, with the real loyalty repository, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PointsHistoryTest {

    @Test
    fun historyListsTheActivitiesNewestFirstByYearMonthAndDay() {
        // The signed-in player of the data set: a sign-up and a purchase in May 2025, a purchase
        // and a redeemed reward in June 2025.
        val repository = memberLoyaltyRepository()

        val model = PointsHistoryViewModel(repository)
        await { model.pointsComposableState.value == PointsHistoryState.SUCCESS && model.nestedActivityData.value.isNotEmpty() }
        // Other tests sharing the stand-in may have added activities of its today (June 16, 2025).
        val years = model.nestedActivityData.value
        assertEquals(years.map { it.year }.sortedDescending(), years.map { it.year })
        val year2025 = years.first { it.year == 2025 }
        assertEquals(listOf(6, 5), year2025.months.map { it.month })
        val juneDays = year2025.months[0].days.map { it.dayNumber }
        assertEquals(juneDays.sortedDescending(), juneDays)
        assertEquals(listOf(9, 3), juneDays.filter { it <= 9 })
        assertEquals(listOf(28, 20), year2025.months[1].days.map { it.dayNumber })
        // The June 9 entry is the redeemed reward; the others are earned points.
        assertEquals(ActivityTypeUIModel.REWARDED, model.getActivityUiType(year2025.months[0].days.first { it.dayNumber == 9 }.activities[0].type))
        assertEquals(ActivityTypeUIModel.EARNED, model.getActivityUiType(year2025.months[1].days[1].activities[0].type))
        assertFalse(model.additionalDataAvailable.value)
    }

    @Test
    fun aRetryWhileThePageLoadsListsEachActivityOnce() {
        val model = PointsHistoryViewModel(memberLoyaltyRepository())
        // Retry tapped while the first page is still on its way: May's sign-up and purchase show once each.
        model.retry()
        await { model.pointsComposableState.value == PointsHistoryState.SUCCESS && model.nestedActivityData.value.isNotEmpty() }
        settle(1000) { false }
        val may = model.nestedActivityData.value.first { it.year == 2025 }.months.first { it.month == 5 }
        assertEquals(listOf(1, 1), may.days.map { it.activities.size })
    }
}
