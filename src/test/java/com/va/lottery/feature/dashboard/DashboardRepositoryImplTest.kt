package com.va.lottery.feature.dashboard

import app.util.random.NetworkAvailabilityServiceImpl
import colors.ColorResourcesImpl
import com.va.lottery.StandInRunner
import com.va.lottery.appMoshi
import com.va.lottery.contextStrings
import com.va.lottery.gamesListRepository
import com.va.lottery.sitecoreApi
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.data.api.ApiModule
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.data.domain.game.GameVisibilityService
import com.va.lottery.feature_flags.FeatureFlagRepositoryImpl
import datetime.ClockImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The dashboard's four loads against the stand-in: header, featured games, winning numbers, promotions. */
@RunWith(StandInRunner::class)
@Config(application = android.app.Application::class)
class DashboardRepositoryImplTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun dashboardShowsTheStandInsContent() = runBlocking {
        val client = ApiModule.providesMiddlewareOkHttpClient()
        val games = ApiModule.provideGeneratedGamesApi(client)
        val promotions = ApiModule.providePromotionsValApi(games, ApiModule.provideManualPromotionsValApi(appMoshi(), client))
        val visibility = GameVisibilityService(FeatureFlagRepositoryImpl(DatastoreImpl(context)), ClockImpl())
        val repository = DashboardRepositoryImpl(
            sitecoreApi(client), ApiModule.provideILotteryApi(ApiModule.provideGeneratedILotteryApi(client)), ApiModule.provideDashboardApi(client),
            promotions, NetworkAvailabilityServiceImpl(context), visibility, DatastoreImpl(context), contextStrings(context), ColorResourcesImpl(context),
            ApiModule.provideWinningNumbersApi(client), gamesListRepository(context, visibility = visibility),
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
}
