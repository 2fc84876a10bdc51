package com.va.lottery.feature.rewards.earn_points

import com.va.lottery.data.domain.rewards.PunchcardStatus
import com.va.lottery.feature.loyalty.LoyaltyUiState
import com.va.lottery.await
import com.va.lottery.feature.loyalty.memberLoyaltyRepository
import com.va.lottery.feature.rewards.RewardsState
import com.va.lottery.model.SurveyResponseApiModel
import com.va.lottery.model.SurveyResponseItemApiModel
import com.va.lottery.model.SurveyResponseItemValueApiModel
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Earning points on the earn points screen's view model, with the real loyalty repository, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EarnPointsTest {

    @Test
    fun punchCardOptInAndChallengeEarnOnce() {
        // The signed-in player of the data set, a loyalty member.
        val repository = memberLoyaltyRepository()

        val model = EarnPointsViewModel(repository)
        await { model.earnPointsUiState.value.run { challengesState == RewardsState.SUCCESS && zallavexState == RewardsState.SUCCESS } }
        assertEquals(listOf(31), model.earnPointsUiState.value.surveyList.map { it.id })
        // The member's punch card (7) is listed with card 8 offering its opt-in; opting in works once, and then 8 is his too.
        assertEquals(listOf(7 to PunchcardStatus.ACTIVE, 8 to PunchcardStatus.PUBLISHED),
            model.earnPointsUiState.value.punchcardList.map { it.punchcardId to it.punchcardStatus })
        assertEquals(true, model.earnPointsUiState.value.punchcardList[1].respondable)
        model.activatePunchcard(8)
        await { model.punchcardActivationStatus.value != null }
        assertEquals(true, model.punchcardActivationStatus.value)
        model.resetPunchcardActivationStatus()
        model.activatePunchcard(8)
        await { model.punchcardActivationStatus.value != null }
        assertEquals(false, model.punchcardActivationStatus.value)
        model.getPunchcardList()
        await { model.earnPointsUiState.value.punchcardList.getOrNull(1)?.punchcardStatus == PunchcardStatus.ACTIVE }
        assertEquals(listOf(7, 8), model.earnPointsUiState.value.punchcardList.map { it.punchcardId })

        // The challenge earns its 150 points once; a second answer is refused.
        runBlocking { repository.fetchSummary() }
        val before = (repository.getUiState().value as LoyaltyUiState.Success).userInfo.points.balance!!
        model.setSurveyResponseList(SurveyResponseItemApiModel(312, SurveyResponseItemValueApiModel.kotlinStringWrapper("Quick draws")))
        model.submitChallenges(31, SurveyResponseApiModel(model.surveyResponseList.value))
        await { model.surveySubmissionStatus.value != null }
        assertEquals(true, model.surveySubmissionStatus.value)
        model.resetSurveySubmissionStatus()
        model.submitChallenges(31, SurveyResponseApiModel(model.surveyResponseList.value))
        await { model.surveySubmissionStatus.value != null }
        assertEquals(false, model.surveySubmissionStatus.value)
        runBlocking { repository.fetchSummary() }
        assertEquals(before.add(BigDecimal(150)), (repository.getUiState().value as LoyaltyUiState.Success).userInfo.points.balance)
    }
}
