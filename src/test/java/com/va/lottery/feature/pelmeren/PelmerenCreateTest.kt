package com.va.lottery.feature.pelmeren

import analytics.AnalyticsImpl
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.util.random.ExcludingNumberPicker
import app.util.random.NetworkAvailabilityServiceImpl
import app.zenvodex.ZenvodexDao
import app.zenvodex.ZenvodexEntity
import com.va.lottery.StandInRunner
import com.va.lottery.await
import com.va.lottery.contextStrings
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.data.domain.game.GameVisibilityService
import com.va.lottery.feature.pelmeren.create.ChooseZenvodexGameViewModel
import com.va.lottery.feature.pelmeren.create.CreateZenvodexViewModel
import com.va.lottery.feature_flags.FeatureFlagRepositoryImpl
import com.va.lottery.sitecoreApi
import com.va.lottery.view.ButtonState
import com.va.lottery.view.errors.ErrorViewType
import datetime.ClockImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Saved play slips: choose a game, fill plays, save; the list shows the slip with its cost and code, and deletes it. */
@RunWith(StandInRunner::class)
@Config(application = android.app.Application::class)
class PelmerenCreateTest {
    private val context = RuntimeEnvironment.getApplication()
    private val strings = contextStrings(context)

    // Robolectric's SQLite doesn't load on every machine: the slips are kept in memory here.
    private val rows = mutableListOf<ZenvodexEntity>()
    private val repository = run {
        PelmerenRepositoryImpl(
            localSource = object : ZenvodexDao {
                override suspend fun insert(entity: ZenvodexEntity): Long {
                    rows.add(0, entity.copy(id = rows.size + 1L))
                    return rows.size.toLong()
                }
                override suspend fun delete(entity: ZenvodexEntity) { rows.removeAll { it.id == entity.id } }
                override suspend fun getAll() = rows.toList()
            },
            sitecoreApi = sitecoreApi(),
            connectivity = NetworkAvailabilityServiceImpl(context),
            gameVisibilityService = GameVisibilityService(FeatureFlagRepositoryImpl(DatastoreImpl(context)), ClockImpl()),
            clock = ClockImpl(),
        )
    }
    private val analytics = AnalyticsImpl(context)

    private fun createFor(gameName: String): CreateZenvodexViewModel {
        val chooser = ChooseZenvodexGameViewModel(repository, analytics)
        chooser.refresh()
        await { chooser.brands.value.isNotEmpty() }
        // The game is picked by the name its tile shows, as a tap on the tile does.
        val brand = chooser.getBrand(chooser.brands.value.first { it.name == gameName }.name)
        assertNotNull(brand)
        return CreateZenvodexViewModel(repository, analytics, ExcludingNumberPicker(), strings, FeatureFlagRepositoryImpl(DatastoreImpl(context)), SavedStateHandle(mapOf("gameBrand" to brand)))
    }

    @Test
    fun savedSlipIsListedWithItsCostAndTicketCodeAndDeleted() {
        val create = createFor("Powerball")
        assertEquals(ButtonState.DISABLED, create.createButtonState.value)
        create.updatePlay(0, listOf("1", "2", "3", "4", "5"), listOf("6"))
        create.ezPickForPlay(1)
        create.updateDraws(3)
        assertEquals(ButtonState.ENABLED, create.createButtonState.value)
        // 2 plays x 3 draws x $2.00
        assertEquals("12", create.amountUiModel.value?.amountDollars)
        create.generateZenvodex()
        await { create.zenvodexCreated.value == true }

        val list = PelmerenViewModel(repository, analytics, strings)
        list.refresh()
        await { list.pelmeren.value != null }
        val slip = list.pelmeren.value!!.single()
        assertEquals("$12.00", slip.cost)
        assertTrue(slip.qrCodeString, slip.qrCodeString.startsWith("LOT70:WPBD3MNK0A2S0601020304"))
        assertEquals(2, slip.plays.size)

        list.deletePelmeren(slip.id)
        await { rows.isEmpty() }
        assertEquals(ErrorViewType.NO_PELMEREN, list.error.value)
    }

    @Test
    fun aPartlyFilledOrRepeatedPlayIsNotSaved() {
        val create = createFor("Cash 5")
        create.updatePlay(0, listOf("7", "8", "9"), emptyList())
        assertEquals(ButtonState.DISABLED, create.createButtonState.value)
        create.updatePlay(0, listOf("7", "7", "9", "10", "11"), emptyList())
        assertEquals(ButtonState.ENABLED, create.createButtonState.value)
        create.generateZenvodex()
        assertNotNull(create.zenvodexError.value)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rows.isEmpty())
    }
}
