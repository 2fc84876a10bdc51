package com.va.lottery.feature.tutorial

import analytics.AnalyticsImpl
import app.main.wiring.BuildInfoProviderImpl
import app.util.random.NetworkAvailabilityServiceImpl
import com.google.android.play.core.review.ReviewManagerFactory
import com.va.lottery.MemoryFavourites
import com.va.lottery.StandInRunner
import com.va.lottery.appMoshi
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.data.api.ApiModule
import com.va.lottery.feature.games.FavoriteGameUseCase
import com.va.lottery.feature.main.ConfigRepositoryImpl
import com.va.lottery.feature.main.MainActivityViewModel
import com.va.lottery.sitecoreApi
import datetime.ClockImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rating.RatingRepositoryImpl

/** The first-run hints as the app joins them: the scanner hint, then the bottom-menu hint, each once per install. */
@RunWith(StandInRunner::class)
@Config(application = android.app.Application::class)
class FirstRunTutorialsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val datastore = DatastoreImpl(context)
    private val tutorials = RatingRepositoryImpl(datastore)
    private val analytics = AnalyticsImpl(context)

    /** What MainActivity's view model flags on an app start: (scanner hint, bottom-menu hint). */
    private fun start(): MainActivityViewModel {
        val config = ConfigRepositoryImpl(
            sitecoreApi(), BuildInfoProviderImpl(), NetworkAvailabilityServiceImpl(context),
            ApiModule.provideForeSeeConfigApi(appMoshi(), ApiModule.providesDefaultOkHttpClient()),
        )
        return MainActivityViewModel(config, analytics, ReviewManagerFactory.create(context), datastore, tutorials,
            FavoriteGameUseCase(MemoryFavourites(), analytics, ClockImpl()))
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
}
