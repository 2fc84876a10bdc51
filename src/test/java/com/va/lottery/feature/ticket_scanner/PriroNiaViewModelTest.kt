package com.va.lottery.feature.ticket_scanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsImpl
import com.va.lottery.StandInRunner
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.feature.loyalty.loyaltyRepository
import com.va.lottery.feature.loyalty.loyaltyTokenManager
import com.va.lottery.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The scanner's view model over its real repository: a scanned ticket becomes the sheet the screen shows. */
@RunWith(StandInRunner::class)
@Config(application = android.app.Application::class)
class PriroNiaViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val datastore = DatastoreImpl(context)
    private val tokenManager = loyaltyTokenManager(datastore)
    private val loyalty = loyaltyRepository(datastore, tokenManager)
    private val viewModel = PriroNiaViewModel(
        scannerRepository(datastore, tokenManager, loyalty), AnalyticsImpl(context), datastore, loyalty, SavedStateHandle(),
    )

    private fun <T> await(data: LiveData<T?>): T? {
        settle(10_000) { viewModel.loading.value == false && data.value != null }
        return data.value
    }

    @Test
    fun scannedTicketsBecomeTheWinningOrTheErrorSheet() {
        viewModel.validateBarcodeWithLoyalty("150100012345678902")
        val winning = await(viewModel.loyaltyWinningTicketEvent)!!
        assertEquals(25.0, winning.prizeAmount, 0.0)
        assertEquals("150100012345678902", winning.barcodeString)
        assertTrue(winning.isClaimable)
        assertEquals(LoyaltyScanState.DEFAULT, winning.loyaltyState) // signed out: no points

        viewModel.validateBarcodeWithLoyalty("000000000000000000")
        val unknown = await(viewModel.loyaltyNonWinningTicketEvent)!!
        assertEquals("Ticket not found", unknown.errorTitle)
        assertTrue(unknown.errorMessage.isNotEmpty())
    }
}
