package com.va.lottery.feature.rewards.reward_tiers

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.va.lottery.BackendStandIn
import com.va.lottery.MainModule
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.data.api.ApiModule
import com.va.lottery.feature.loyalty.LoyaltyRepositoryImpl
import com.va.lottery.feature.loyalty.LoyaltyTokenManager
import com.va.lottery.feature.loyalty.LoyaltyUiState
import dispatchers.DispatcherProviderImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The reward tiers screen's view model with the real loyalty repository, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RewardTiersTest {

    @Test
    fun theMembersTierTheTiersAndHisBadgesShow() {
        BackendStandIn.start()
        // The signed-in player of the data set, a loyalty member who earned 6,700 points.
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
        val model = ElbeTraViewModel(repository)
        runBlocking { repository.checkAvailability() }

        await { model.isLoyaltyLoggedIn.value && model.loyaltyState.value is LoyaltyUiState.Success }
        val info = (model.loyaltyState.value as LoyaltyUiState.Success).userInfo
        assertEquals("Silver", info.currentTier.label)
        assertEquals(listOf("Bronze", "Silver", "Gold"), info.tiers.map { it.label })
        assertEquals(listOf("First Scan"), info.badges.map { it.label })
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
