package com.va.lottery.feature.winning_numbers

import app.util.random.NetworkMonitor
import com.sun.net.httpserver.HttpServer
import com.va.lottery.StandInRunner
import com.va.lottery.appMoshi
import com.va.lottery.contextStrings
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.data.api.ApiModule
import com.va.lottery.data.api.games.GamesDataServiceApi
import com.va.lottery.data.api.games.GamesIgtApi
import com.va.lottery.data.api.sitecore.SitecoreApi
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.data.domain.game.GameVisibilityService
import com.va.lottery.feature.winning_numbers.data.NoUpdateException
import com.va.lottery.feature.winning_numbers.data.WinningNumbersListError
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchType
import com.va.lottery.feature_flags.FeatureFlagRepositoryImpl
import com.va.lottery.sitecoreApi
import datetime.Clock
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The winning-numbers repository over the real APIs: the stand-in's draws, then failures. */
@RunWith(StandInRunner::class)
@Config(application = android.app.Application::class)
class WinningNumbersRepositoryImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val moshi = appMoshi()
    private val clock = object : Clock { override fun now() = Date() }

    private fun repository(sitecore: SitecoreApi, igt: GamesIgtApi, dataService: GamesDataServiceApi, online: Boolean) =
        WinningNumbersRepositoryImpl(
            sitecoreApi = sitecore,
            igtGamesApi = igt,
            gamesDataServiceApi = dataService,
            winningNumbersDataSource = ApiModule.provideILotteryApi(ApiModule.provideGeneratedILotteryApi(ApiModule.providesMiddlewareOkHttpClient())),
            networkStatusChecker = object : NetworkMonitor { override fun isConnected() = online },
            cacheStore = DatastoreImpl(context),
            userPreferences = clock,
            gameVisibilityService = GameVisibilityService(FeatureFlagRepositoryImpl(DatastoreImpl(context)), clock),
            drawGameConfig = contextStrings(context),
        )

    @Test
    fun gamesHistoryAndPrizesComeFromTheStandIn() = runBlocking {
        val client = ApiModule.providesMiddlewareOkHttpClient()
        val games = ApiModule.provideGeneratedGamesApi(client)
        val repository = repository(
            sitecoreApi(client),
            ApiModule.provideGamesIgtApi(games, ApiModule.provideManualGamesIgtApi(moshi, client)),
            ApiModule.provideDataServiceApi(games, ApiModule.provideManualGamesDataServiceApi(moshi, client)),
            online = true,
        )

        assertEquals("Winning Numbers", repository.observeDraws().first().title)
        val list = repository.observeGames().first()
        assertNull(list.error)
        assertEquals(setOf(DrawGameType.POWERBALL, DrawGameType.CASH5, DrawGameType.PICK3), list.drawGames.map { it.drawGameType }.toSet())
        val powerball = list.drawGames.first { it.drawGameType == DrawGameType.POWERBALL }
        assertTrue(powerball.draws.any { it.primaryNumbers == listOf("08", "11", "35", "47", "58") })

        val history = repository.observeHistory(powerball, powerball.defaultHistoryFilter, false).first()
        assertNull(history.error)
        assertEquals(setOf("1621", "1622", "1623"), history.history.map { it.id }.toSet())
        // a follow-up that brings nothing new is reported to the history screen's retry, not as a result
        assertTrue(runCatching { repository.observeHistory(powerball, powerball.defaultHistoryFilter, true).first() }.exceptionOrNull() is NoUpdateException)

        val found = repository.search(powerball.multiplierLabel, DrawGameType.POWERBALL, WinningNumbersSearchType.DRAW_NUMBER("1622")).first()
        assertEquals(listOf("1622"), found.draws.draws.map { it.id })

        val drawn = history.history.first { it.id == "1622" }
        val prizes = repository.observeDrawOn(powerball, drawn.drawDate!!).first()
        assertNull(prizes.error)
        assertTrue(prizes.prizes.single().prizeTable.any { it.match == "4 + PB" && it.winners == 1 })
    }

    @Test
    fun failuresAreNetworkOnlyWhenOffline() = runBlocking {
        fun <T> api(url: String, type: Class<T>): T =
            Retrofit.Builder().baseUrl(url).addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(type)
        fun repository(url: String, online: Boolean) = repository(
            api(url, SitecoreApi::class.java), api(url, GamesIgtApi::class.java), api(url, GamesDataServiceApi::class.java), online)

        val closed = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        assertEquals(WinningNumbersListError.NETWORK, repository(closed, online = false).observeDraws().first().error)
        assertEquals(WinningNumbersListError.GENERIC, repository(closed, online = true).observeDraws().first().error)

        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        failing.createContext("/") { exchange -> exchange.sendResponseHeaders(500, -1); exchange.close() }
        failing.start()
        try {
            val url = "http://127.0.0.1:${failing.address.port}/"
            assertEquals(WinningNumbersListError.GENERIC, repository(url, online = false).observeDraws().first().error)
        } finally {
            failing.stop(0)
        }
    }
}
