package com.va.lottery.feature.loyalty

import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.va.lottery.MainModule
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.data.api.ApiModule
import dispatchers.DispatcherProviderImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The loyalty orientation gate the dashboard reads (isOffline): shown to a signed-in player until it was shown once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoyaltyOrientationTest {

    @Test
    fun orientationShowsOnceForASignedInPlayerAndAgainAfterALoyaltyReset() {
        val datastore = DatastoreImpl(ApplicationProvider.getApplicationContext())
        assertFalse(repository(datastore).isOffline())
        datastore.setPlayerId("100234")
        datastore.setSessionToken("session")
        val repository = repository(datastore)
        assertTrue(repository.isOffline())

        // Marked seen when the pager showed it; the next start (a new repository) remembers that.
        repository.markOrientationSeen()
        assertFalse(repository(datastore).isOffline())

        // A loyalty reset (sign-out) clears what was seen.
        repository.reset()
        assertTrue(repository(datastore).isOffline())
    }

    private fun repository(datastore: DatastoreImpl): LoyaltyRepositoryImpl {
        val moshi = Moshi.Builder().add(MainModule.BigDecimalAdapter).add(MainModule.JSONObjectAdapter)
            .add(KotlinJsonAdapterFactory()).build()
        val client = ApiModule.providesMiddlewareOkHttpClient()
        val loyaltyApi = ApiModule.provideLoyaltyApi(moshi, client)
        return LoyaltyRepositoryImpl(
            datastore, loyaltyApi, ApiModule.provideChallengesApi(client), ApiModule.provideDrawEntriesApi(client),
            LoyaltyTokenManager(datastore, loyaltyApi), DispatcherProviderImpl(),
        )
    }
}
