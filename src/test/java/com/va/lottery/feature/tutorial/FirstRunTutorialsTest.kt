package com.va.lottery.feature.tutorial

import analytics.AnalyticsImpl
import app.data.FlowDataSource
import app.data.GameEntity
import app.main.wiring.BuildInfoProviderImpl
import app.util.random.NetworkAvailabilityServiceImpl
import com.google.android.play.core.review.ReviewManagerFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.va.lottery.BackendStandIn
import com.va.lottery.MainModule
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.data.api.ApiModule
import com.va.lottery.feature.games.FavoriteGameUseCase
import com.va.lottery.feature.main.ConfigRepositoryImpl
import com.va.lottery.feature.main.MainActivityViewModel
import datetime.ClockImpl
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rating.RatingRepositoryImpl

/** The first-run hints as the app joins them: the scanner hint, then the bottom-menu hint, each once per install. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirstRunTutorialsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val datastore = DatastoreImpl(context)
    private val tutorials = RatingRepositoryImpl(datastore)
    private val analytics = AnalyticsImpl(context)

    // Robolectric's SQLite doesn't load on every machine: the favourites are kept in memory here.
    private val favourites = object : FlowDataSource {
        override fun asFlow() = MutableStateFlow(emptyList<GameEntity>())
        override suspend fun insert(gameEntity: GameEntity) {}
        override suspend fun delete(gameEntity: GameEntity) {}
    }

    /** What MainActivity's view model flags on an app start: (scanner hint, bottom-menu hint). */
    private fun start(): MainActivityViewModel {
        val moshi = Moshi.Builder().add(MainModule.BigDecimalAdapter).add(MainModule.JSONObjectAdapter).add(KotlinJsonAdapterFactory()).build()
        val client = ApiModule.providesMiddlewareOkHttpClient()
        val config = ConfigRepositoryImpl(
            ApiModule.provideSitecoreApi(ApiModule.provideGeneratedSitecoreApi(client), ApiModule.provideManualSitecoreApi(moshi, client)),
            BuildInfoProviderImpl(), NetworkAvailabilityServiceImpl(context), ApiModule.provideForeSeeConfigApi(moshi, ApiModule.providesDefaultOkHttpClient()),
        )
        return MainActivityViewModel(config, analytics, ReviewManagerFactory.create(context), datastore, tutorials,
            FavoriteGameUseCase(favourites, analytics, ClockImpl()))
    }

    @Test
    fun scannerHintThenBottomMenuHintShowOnceEach() {
        val first = start()
        assertEquals(true to false, first.showScannerTutorial.value to first.showBottomMenuTutorial.value)
        // MainActivity asks for the bottom-menu hint when the scanner hint closes.
        first.checkBottomMenuTutorial()
        assertEquals(true, first.showBottomMenuTutorial.value)
        val second = start()
        second.checkBottomMenuTutorial()
        assertEquals(false to false, second.showScannerTutorial.value to second.showBottomMenuTutorial.value)
    }

    @Test
    fun aPlayerWhoFoundTheScannerGetsOnlyTheBottomMenuHint() {
        tutorials.markLinkTapped()
        val first = start()
        assertEquals(false to true, first.showScannerTutorial.value to first.showBottomMenuTutorial.value)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendStandIn.start()
        }
    }
}
