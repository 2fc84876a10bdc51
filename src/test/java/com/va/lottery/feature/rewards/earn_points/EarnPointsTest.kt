package com.va.lottery.feature.rewards.earn_points

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.va.lottery.MainModule
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.data.api.ApiModule
import com.va.lottery.feature.loyalty.LoyaltyRepositoryImpl
import com.va.lottery.feature.loyalty.LoyaltyTokenManager
import com.va.lottery.feature.loyalty.LoyaltyUiState
import com.va.lottery.feature.rewards.RewardsState
import com.va.lottery.model.SurveyResponseApiModel
import com.va.lottery.model.SurveyResponseItemApiModel
import com.va.lottery.model.SurveyResponseItemValueApiModel
import dispatchers.DispatcherProviderImpl
import java.io.File
import java.math.BigDecimal
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Earning points on the earn points screen's view model, with the real loyalty repository, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EarnPointsTest {

    companion object {
        private var backend: Process? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            var root = File(System.getProperty("user.dir")).absoluteFile
            while (!File(root, "stubs/backend/Backend.java").isFile) root = root.parentFile
            val port = ServerSocket(0).use { it.localPort }
            System.setProperty("lottery.backend.url", "http://127.0.0.1:$port")
            val java = File(System.getProperty("java.home"), "bin/java").path
            backend = ProcessBuilder(java, File(root, "stubs/backend/Backend.java").path,
                File(root, "stubs/backend/data").path, port.toString())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
            val deadline = System.currentTimeMillis() + 60_000
            while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
                check(System.currentTimeMillis() < deadline) { "backend stand-in did not start" }
                Thread.sleep(200)
            }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.destroy()
        }
    }

    @Test
    fun punchCardOptInAndAnsweredChallengeEarn() {
        // The signed-in player of the data set, linked to a loyalty member with 4,200 points.
        val datastore = DatastoreImpl(ApplicationProvider.getApplicationContext())
        datastore.setPlayerId("100234")
        datastore.setSessionToken("session")
        val moshi = Moshi.Builder().add(MainModule.BigDecimalAdapter).add(MainModule.JSONObjectAdapter)
            .add(KotlinJsonAdapterFactory()).build()
        val client = ApiModule.providesMiddlewareOkHttpClient()
        val loyaltyApi = ApiModule.provideLoyaltyApi(moshi, client)
        val repository = LoyaltyRepositoryImpl(
            datastore, loyaltyApi, ApiModule.provideChallengesApi(client), ApiModule.provideDrawEntriesApi(client),
            LoyaltyTokenManager(datastore, loyaltyApi), DispatcherProviderImpl(),
        )
        runBlocking { repository.checkAvailability() }

        val model = EarnPointsViewModel(repository)
        await { model.earnPointsUiState.value.run { challengesState == RewardsState.SUCCESS && zallavexState == RewardsState.SUCCESS } }
        assertEquals(listOf(31), model.earnPointsUiState.value.surveyList.map { it.id })
        // The member's punch card (7) is listed; opting in to card 8 works once, and then it is listed too.
        assertEquals(listOf(7), model.earnPointsUiState.value.punchcardList.map { it.punchcardId })
        model.activatePunchcard(8)
        await { model.punchcardActivationStatus.value != null }
        assertEquals(true, model.punchcardActivationStatus.value)
        model.resetPunchcardActivationStatus()
        model.activatePunchcard(8)
        await { model.punchcardActivationStatus.value != null }
        assertEquals(false, model.punchcardActivationStatus.value)
        model.getPunchcardList()
        await { model.earnPointsUiState.value.punchcardList.size == 2 }
        assertEquals(listOf(7, 8), model.earnPointsUiState.value.punchcardList.map { it.punchcardId })

        // The challenge is refused while its required question is unanswered, then earns its 150 points.
        model.setSurveyResponseList(SurveyResponseItemApiModel(312, SurveyResponseItemValueApiModel.kotlinStringWrapper("Quick draws")))
        model.submitChallenges(31, SurveyResponseApiModel(model.surveyResponseList.value))
        await { model.surveySubmissionStatus.value != null }
        assertEquals(false, model.surveySubmissionStatus.value)
        model.resetSurveySubmissionStatus()
        model.setSurveyResponseList(SurveyResponseItemApiModel(311, SurveyResponseItemValueApiModel.kotlinIntWrapper(5)))
        model.submitChallenges(31, SurveyResponseApiModel(model.surveyResponseList.value))
        await { model.surveySubmissionStatus.value != null }
        assertEquals(true, model.surveySubmissionStatus.value)
        runBlocking { repository.fetchSummary() }
        assertEquals(BigDecimal(4350), (repository.getUiState().value as LoyaltyUiState.Success).userInfo.points.balance)
    }

    /** Runs the main looper (the view model's scope) until [condition] holds. */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
