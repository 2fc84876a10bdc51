package com.va.lottery.feature.loyalty

import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.va.lottery.MainModule
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.data.api.ApiModule
import dispatchers.DispatcherProviderImpl
import java.io.File
import java.math.BigDecimal
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Redeeming through the loyalty repository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoyaltyRedeemTest {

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
    fun redeemTakesThePointsOffAndRefusesWhatTheBalanceCannotPay() = runBlocking {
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

        repository.checkAvailability()
        assertTrue(repository.getLoadingState().value)
        assertEquals(BigDecimal(4200), balance(repository))

        // The $5 coupon costs 2,500 points.
        assertTrue(repository.getTransactions(itemId = "11", extraAttr = "").first().success)
        repository.fetchSummary()
        assertEquals(BigDecimal(1700), balance(repository))

        // 1,700 points left: a second coupon is refused and nothing is taken off.
        assertFalse(repository.getTransactions(itemId = "11", extraAttr = "").first().success)
        repository.fetchSummary()
        assertEquals(BigDecimal(1700), balance(repository))
    }

    private fun balance(repository: LoyaltyRepositoryImpl): BigDecimal? =
        (repository.getUiState().value as LoyaltyUiState.Success).userInfo.points.balance
}
