package com.va.lottery

import android.content.Context
import app.data.FlowDataSource
import app.data.GameEntity
import app.util.random.NetworkAvailabilityServiceImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.data.api.ApiModule
import com.va.lottery.data.domain.game.GameVisibilityService
import com.va.lottery.feature.games.GamesListRepositoryImpl
import com.va.lottery.feature_flags.FeatureFlagRepositoryImpl
import datetime.ClockImpl
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import resources.StringResources

/** The app's Moshi, as its singleton component builds it. */
fun appMoshi(): Moshi = Moshi.Builder().add(MainModule.BigDecimalAdapter).add(MainModule.JSONObjectAdapter).add(KotlinJsonAdapterFactory()).build()

/** The content API, its generated and manual halves joined as ApiModule joins them. */
fun sitecoreApi(client: OkHttpClient = ApiModule.providesMiddlewareOkHttpClient()) =
    ApiModule.provideSitecoreApi(ApiModule.provideGeneratedSitecoreApi(client), ApiModule.provideManualSitecoreApi(appMoshi(), client))

/** The app's strings read from [context] as its ResourceStrings reads them (the tests' application is a plain Application). */
fun contextStrings(context: Context) = object : StringResources {
    override fun getString(id: Int) = context.getString(id)
    override fun getString(id: Int, vararg args: Any) = context.getString(id, *args)
    override fun getQuantityString(id: Int, quantity: Int) = context.resources.getQuantityString(id, quantity, quantity)
}

/** Favourite games kept in memory (Robolectric's SQLite doesn't load on every machine), deleted by key (game id and giid) as the games table does. */
class MemoryFavourites : FlowDataSource {
    val rows = MutableStateFlow(emptyList<GameEntity>())
    override fun asFlow() = rows
    override suspend fun insert(gameEntity: GameEntity) { rows.value = rows.value + gameEntity }
    override suspend fun delete(gameEntity: GameEntity) {
        rows.value = rows.value.filterNot { it.gameID == gameEntity.gameID && it.gameGIID == gameEntity.gameGIID }
    }
}

/** The games repository over the real APIs. */
fun gamesListRepository(
    context: Context,
    favourites: FlowDataSource = MemoryFavourites(),
    visibility: GameVisibilityService = GameVisibilityService(FeatureFlagRepositoryImpl(DatastoreImpl(context)), ClockImpl()),
): GamesListRepositoryImpl {
    val moshi = appMoshi()
    val client = ApiModule.providesMiddlewareOkHttpClient()
    val games = ApiModule.provideGeneratedGamesApi(client)
    return GamesListRepositoryImpl(
        sitecoreApi = sitecoreApi(client),
        lotteryDataApi = ApiModule.provideILotteryApi(ApiModule.provideGeneratedILotteryApi(client)),
        gameLimitedSeriesApi = games,
        igtApi = ApiModule.provideGamesIgtApi(games, ApiModule.provideManualGamesIgtApi(moshi, client)),
        jackpotApi = ApiModule.provideJackpotApi(),
        gamesDataServiceApi = ApiModule.provideDataServiceApi(games, ApiModule.provideManualGamesDataServiceApi(moshi, client)),
        promotionsValApi = ApiModule.providePromotionsValApi(games, ApiModule.provideManualPromotionsValApi(moshi, client)),
        settingsStore = DatastoreImpl(context),
        favoritesStore = favourites,
        networkMonitor = NetworkAvailabilityServiceImpl(context),
        gameVisibilityService = visibility,
        drawGameConfig = contextStrings(context),
    )
}
