package com.va.lottery.feature.games

import app.data.FlowDataSource
import app.data.GameEntity
import app.util.random.NetworkAvailabilityServiceImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.va.lottery.BackendStandIn
import com.va.lottery.MainModule
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.data.api.ApiModule
import com.va.lottery.data.domain.game.DrawGame
import com.va.lottery.data.domain.game.GameVisibilityService
import com.va.lottery.feature_flags.FeatureFlagRepositoryImpl
import datetime.ClockImpl
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources.StringResources

/** The games lobby's repository over the real APIs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GamesListRepositoryImplTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun lobbyListsTheStandInsGamesAndTheStoredFavourites() = runBlocking {
        val moshi = Moshi.Builder().add(MainModule.BigDecimalAdapter).add(MainModule.JSONObjectAdapter).add(KotlinJsonAdapterFactory()).build()
        val client = ApiModule.providesMiddlewareOkHttpClient()
        val games = ApiModule.provideGeneratedGamesApi(client)
        val strings = object : StringResources {
            override fun getString(id: Int) = context.getString(id)
            override fun getString(id: Int, vararg args: Any) = context.getString(id, *args)
            override fun getQuantityString(id: Int, quantity: Int) = context.resources.getQuantityString(id, quantity)
        }
        // Robolectric's SQLite doesn't load on every machine: the favourites are kept in memory here.
        val favourites = object : FlowDataSource {
            val rows = MutableStateFlow(emptyList<GameEntity>())
            override fun asFlow() = rows
            override suspend fun insert(gameEntity: GameEntity) { rows.value = rows.value + gameEntity }
            override suspend fun delete(gameEntity: GameEntity) { rows.value = rows.value - gameEntity }
        }
        val repository = GamesListRepositoryImpl(
            sitecoreApi = ApiModule.provideSitecoreApi(ApiModule.provideGeneratedSitecoreApi(client), ApiModule.provideManualSitecoreApi(moshi, client)),
            lotteryDataApi = ApiModule.provideILotteryApi(ApiModule.provideGeneratedILotteryApi(client)),
            gameLimitedSeriesApi = games,
            igtApi = ApiModule.provideGamesIgtApi(games, ApiModule.provideManualGamesIgtApi(moshi, client)),
            jackpotApi = ApiModule.provideJackpotApi(),
            gamesDataServiceApi = ApiModule.provideDataServiceApi(games, ApiModule.provideManualGamesDataServiceApi(moshi, client)),
            promotionsValApi = ApiModule.providePromotionsValApi(games, ApiModule.provideManualPromotionsValApi(moshi, client)),
            settingsStore = DatastoreImpl(context),
            favoritesStore = favourites,
            networkMonitor = NetworkAvailabilityServiceImpl(context),
            gameVisibilityService = GameVisibilityService(FeatureFlagRepositoryImpl(DatastoreImpl(context)), ClockImpl()),
            drawGameConfig = strings,
        )

        val drawGames = repository.observeSalesTotals().first()
        assertNull(drawGames.error)
        assertEquals(setOf("Powerball", "Cash 5", "Pick 3"), drawGames.games.map { it.name }.toSet())
        val cash5 = drawGames.games.first { it.name == "Cash 5" } as DrawGame
        assertEquals(4L, cash5.id)

        val instants = repository.observeGamesByType(null).first()
        assertNull(instants.error)
        assertEquals(listOf("Gold Rush"), instants.games.map { it.name })

        favourites.insert(GameEntity(2001L, "Gold Rush", "2001", Date()))
        assertEquals(listOf(2001L to "2001"), repository.observeGameNames().first())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendStandIn.start()
        }
    }
}
