package com.va.lottery.feature.loyalty

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.va.lottery.MainModule
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.data.api.ApiModule
import dispatchers.DispatcherProviderImpl
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The loyalty repository the app builds, over the real APIs, for the signed-in player of the stand-in's data (a loyalty member), its availability checked. */
fun memberLoyaltyRepository(): LoyaltyRepositoryImpl {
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
    return repository
}

/** Runs the main looper until condition() holds, for at most 30 s. */
fun await(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
