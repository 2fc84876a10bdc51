package com.va.lottery.feature.dashboard

import app.util.random.NetworkAvailabilityServiceImpl
import colors.ColorResourcesImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.va.lottery.BackendStandIn
import com.va.lottery.MainModule
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.data.api.ApiModule
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.data.domain.game.GameVisibilityService
import com.va.lottery.feature.games.GamesListRepositoryImpl
import com.va.lottery.feature_flags.FeatureFlagRepositoryImpl
import datetime.ClockImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources.StringResources

/** The dashboard's four loads against the stand-in: header, featured games, winning numbers, promotions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DashboardRepositoryImplTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun dashboardShowsTheStandInsContent() = runBlocking {
        val moshi = Moshi.Builder().add(MainModule.BigDecimalAdapter).add(MainModule.JSONObjectAdapter).add(KotlinJsonAdapterFactory()).build()
        val client = ApiModule.providesMiddlewareOkHttpClient()
        val games = ApiModule.provideGeneratedGamesApi(client)
        val strings = object : StringResources {
            override fun getString(id: Int) = context.getString(id)
            override fun getString(id: Int, vararg args: Any) = context.getString(id, *args)
            override fun getQuantityString(id: Int, quantity: Int) = context.resources.getQuantityString(id, quantity)
        }
        val sitecore = ApiModule.provideSitecoreApi(ApiModule.provideGeneratedSitecoreApi(client), ApiModule.provideManualSitecoreApi(moshi, client))
        val iLottery = ApiModule.provideILotteryApi(ApiModule.provideGeneratedILotteryApi(client))
        val promotions = ApiModule.providePromotionsValApi(games, ApiModule.provideManualPromotionsValApi(moshi, client))
        val visibility = GameVisibilityService(FeatureFlagRepositoryImpl(DatastoreImpl(context)), ClockImpl())
        val repository = DashboardRepositoryImpl(
            sitecore, iLottery, ApiModule.provideDashboardApi(client), promotions, NetworkAvailabilityServiceImpl(context), visibility,
            DatastoreImpl(context), strings, ColorResourcesImpl(context), ApiModule.provideWinningNumbersApi(client),
            GamesListRepositoryImpl(
                sitecore, iLottery, games, ApiModule.provideGamesIgtApi(games, ApiModule.provideManualGamesIgtApi(moshi, client)),
                ApiModule.provideJackpotApi(), ApiModule.provideDataServiceApi(games, ApiModule.provideManualGamesDataServiceApi(moshi, client)),
                promotions, DatastoreImpl(context), FakeFavourites, NetworkAvailabilityServiceImpl(context), visibility, strings,
            ),
        )

        assertEquals("Good afternoon", repository.observeGamesByType().first().title)

        val featured = repository.observeRecentGames().first()
        assertNull(featured.error)
        assertEquals(listOf("Gold Rush"), featured.featuredGames.map { it.name })

        val winningNumbers = repository.observeWinTotals().first()
        assertEquals(setOf(DrawGameType.POWERBALL, DrawGameType.CASH5, DrawGameType.PICK3), winningNumbers.drawGames.map { it.drawGameType }.toSet())
        assertTrue(winningNumbers.drawGames.all { it.draws.isNotEmpty() })

        val promos = repository.observePayoutTotals().first()
        assertNull(promos.error)
        assertEquals(1, promos.items.size)
    }

    /** No favourites: the dashboard does not read them. */
    private object FakeFavourites : app.data.FlowDataSource {
        override fun asFlow() = kotlinx.coroutines.flow.flowOf(emptyList<app.data.GameEntity>())
        override suspend fun insert(gameEntity: app.data.GameEntity) = Unit
        override suspend fun delete(gameEntity: app.data.GameEntity) = Unit
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendStandIn.start()
        }
    }
}
