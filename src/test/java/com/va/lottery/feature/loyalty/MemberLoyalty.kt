package com.va.lottery.feature.loyalty

import androidx.test.core.app.ApplicationProvider
import com.va.lottery.BackendStandIn
import com.va.lottery.appMoshi
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.data.api.ApiModule
import dispatchers.DispatcherProviderImpl
import kotlinx.coroutines.runBlocking

/** The loyalty repository the app builds over the real APIs for [datastore]'s player; its token manager's loyalty API is a second one, as in the app. */
fun loyaltyRepository(datastore: DatastoreImpl, tokenManager: LoyaltyTokenManager = loyaltyTokenManager(datastore)): LoyaltyRepositoryImpl {
    val client = ApiModule.providesMiddlewareOkHttpClient()
    return LoyaltyRepositoryImpl(
        datastore, ApiModule.provideLoyaltyApi(appMoshi(), client), ApiModule.provideChallengesApi(client), ApiModule.provideDrawEntriesApi(client),
        tokenManager, DispatcherProviderImpl(),
    )
}

fun loyaltyTokenManager(datastore: DatastoreImpl) =
    LoyaltyTokenManager(datastore, ApiModule.provideLoyaltyApi(appMoshi(), ApiModule.providesMiddlewareOkHttpClient()))

/** The loyalty repository for the signed-in player of the stand-in's data (a loyalty member), the stand-in started and the availability checked. */
fun memberLoyaltyRepository(): LoyaltyRepositoryImpl {
    BackendStandIn.start()
    val datastore = DatastoreImpl(ApplicationProvider.getApplicationContext())
    datastore.setPlayerId("100234")
    datastore.setSessionToken("session")
    val repository = loyaltyRepository(datastore)
    runBlocking { repository.checkAvailability() }
    return repository
}
