package com.va.lottery.feature.rewards.points_history

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.va.lottery.MainModule
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.data.api.ApiModule
import com.va.lottery.feature.loyalty.LoyaltyRepositoryImpl
import com.va.lottery.feature.loyalty.LoyaltyTokenManager
import dispatchers.DispatcherProviderImpl
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The points history screen's view model, with the real loyalty repository, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PointsHistoryTest {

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
    fun historyListsTheActivitiesNewestFirstByYearMonthAndDay() {
        // The signed-in player of the data set: a sign-up and a purchase in May 2025, a purchase
        // and a redeemed reward in June 2025.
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

        val model = PointsHistoryViewModel(repository)
        await { model.pointsComposableState.value == PointsHistoryState.SUCCESS && model.nestedActivityData.value.isNotEmpty() }
        val years = model.nestedActivityData.value
        assertEquals(listOf(2025), years.map { it.year })
        assertEquals(listOf(6, 5), years[0].months.map { it.month })
        assertEquals(listOf(9, 3), years[0].months[0].days.map { it.dayNumber })
        assertEquals(listOf(28, 20), years[0].months[1].days.map { it.dayNumber })
        // The June 9 entry is the redeemed reward; the others are earned points.
        assertEquals(ActivityTypeUIModel.REWARDED, model.getActivityUiType(years[0].months[0].days[0].activities[0].type))
        assertEquals(ActivityTypeUIModel.EARNED, model.getActivityUiType(years[0].months[1].days[1].activities[0].type))
        assertFalse(model.additionalDataAvailable.value)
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
