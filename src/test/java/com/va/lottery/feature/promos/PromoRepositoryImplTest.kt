package com.va.lottery.feature.promos

import app.util.random.NetworkAvailabilityServiceImpl
import com.va.lottery.StandInRunner
import com.va.lottery.appMoshi
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.data.api.ApiModule
import com.va.lottery.sitecoreApi
import datetime.Clock
import java.time.Instant
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The promotions tab's repository: the stand-in's open promotions, then a promotion's prize months. */
@RunWith(StandInRunner::class)
@Config(application = android.app.Application::class)
class PromoRepositoryImplTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun openPromotionsAndTheirPrizeMonthsComeFromTheStandIn() = runBlocking {
        val client = ApiModule.providesMiddlewareOkHttpClient()
        val repository = PromoRepositoryImpl(
            valApi = ApiModule.providePromotionsValApi(ApiModule.provideGeneratedGamesApi(client), ApiModule.provideManualPromotionsValApi(appMoshi(), client)),
            sitecoreApi = sitecoreApi(client),
            // the stand-in data's day
            clock = object : Clock { override fun now() = Date.from(Instant.parse("2025-06-16T16:00:00Z")) },
            connectivity = NetworkAvailabilityServiceImpl(context),
            session = DatastoreImpl(context),
        )

        val promos = repository.observePromos(null).first()
        assertNull(promos.error)
        assertEquals("Promotions", promos.pageTitle)
        val summer = promos.promos.single()
        assertEquals("501", summer.id)

        val prizes = repository.observePromoPrizes(summer).first()
        assertNull(prizes.error)
        assertEquals(listOf("June", "July"), prizes.monthlyPrizes.map { it.header })
        assertEquals(listOf(10, 10), prizes.monthlyPrizes.first().drawingPrizes.map { it.numWinners })
    }

    @Test
    fun aNewRepositoryFetchesThePromotionsRightAfterTheLastRefresh() = runBlocking {
        // The app starts again a minute after its last refresh: nothing is cached yet, so the promotions are fetched.
        val client = ApiModule.providesMiddlewareOkHttpClient()
        val repository = PromoRepositoryImpl(
            ApiModule.providePromotionsValApi(ApiModule.provideGeneratedGamesApi(client), ApiModule.provideManualPromotionsValApi(appMoshi(), client)),
            sitecoreApi(client), object : Clock { override fun now() = Date.from(Instant.parse("2025-06-16T16:00:00Z")) },
            NetworkAvailabilityServiceImpl(context), DatastoreImpl(context),
        )
        assertEquals(listOf("501"), repository.observePromos(Date()).first().promos.map { it.id })
    }
}
