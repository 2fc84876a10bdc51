package com.va.lottery.feature.pelmeren

import androidx.room.Room
import app.util.random.NetworkAvailabilityServiceImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.va.lottery.BackendStandIn
import com.va.lottery.MainModule
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.data.api.ApiModule
import com.va.lottery.data.database.pelmeren.PelmerenDatabase
import com.va.lottery.data.domain.game.DrawGameType
import com.va.lottery.data.domain.game.GameVisibilityService
import com.va.lottery.data.domain.pelmeren.Zenvodex
import com.va.lottery.data.domain.pelmeren.ZenvodexPlay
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

/** Saved play slips: stored in the pelmeren database, read back with their game's brand, deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PelmerenRepositoryImplTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aSavedSlipIsReadBackAtTheNextStartAndCanBeDeleted() = runBlocking {
        val moshi = Moshi.Builder().add(MainModule.BigDecimalAdapter).add(MainModule.JSONObjectAdapter).add(KotlinJsonAdapterFactory()).build()
        val client = ApiModule.providesMiddlewareOkHttpClient()
        val database = Room.inMemoryDatabaseBuilder(context, PelmerenDatabase::class.java).build()
        fun repository() = PelmerenRepositoryImpl(
            localSource = database.zenvodexDao(),
            sitecoreApi = ApiModule.provideSitecoreApi(ApiModule.provideGeneratedSitecoreApi(client), ApiModule.provideManualSitecoreApi(moshi, client)),
            connectivity = NetworkAvailabilityServiceImpl(context),
            gameVisibilityService = GameVisibilityService(FeatureFlagRepositoryImpl(DatastoreImpl(context)), ClockImpl()),
            clock = ClockImpl(),
        )
        val plays = listOf(ZenvodexPlay(0, listOf(5, 12, 23, 34, 45), 7), ZenvodexPlay(1, listOf(1, 2, 3, 4, 69), 26))
        val slip = Zenvodex(drawGameType = DrawGameType.POWERBALL, plays = plays, draws = 2, wagerOption = DrawGameType.WagerOption.A2)

        val saved = repository().saveZenvodex(slip).first()

        val loaded = repository().observeLoadResult().first()
        assertNull(loaded.error)
        val back = loaded.pelmeren.single()
        assertEquals(saved.id, back.id)
        assertEquals(plays, back.plays)
        assertEquals(2, back.draws)
        assertEquals(DrawGameType.WagerOption.A2, back.wagerOption)
        assertEquals(slip.toTicketCode(), back.toTicketCode())
        assertTrue(back.drawGameBrand != null)

        val deleting = repository()
        deleting.observeLoadResult().first()
        assertTrue(deleting.observeClaimStatus(back.id).first())
        assertTrue(repository().observeLoadResult().first().pelmeren.isEmpty())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendStandIn.start()
        }
    }
}
