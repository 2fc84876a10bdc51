package com.va.lottery.feature.ticket_scanner

import analytics.AnalyticsImpl
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import app.util.random.NetworkAvailabilityServiceImpl
import com.va.lottery.R
import com.va.lottery.StandInRunner
import com.va.lottery.await
import com.va.lottery.clickable
import com.va.lottery.appMoshi
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.data.api.ApiModule
import com.va.lottery.feature.loyalty.LoyaltyRepositoryImpl
import com.va.lottery.feature.loyalty.LoyaltyTokenManager
import com.va.lottery.feature.loyalty.loyaltyRepository
import com.va.lottery.feature.loyalty.loyaltyTokenManager
import com.va.lottery.feature.ticket_scanner.claim_info.ClaimInfoErrorOverlay
import com.va.lottery.feature.ticket_scanner.claim_info.ClaimInfoFragment
import com.va.lottery.model.LoginRequestApiModel
import com.va.lottery.model.PlatformApiModel
import com.va.lottery.sitecoreApi
import com.va.lottery.view.errors.ErrorViewType
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The scanner's repository over the real APIs, for [datastore]'s player, with the loyalty repository and its token manager. */
fun scannerRepository(
    datastore: DatastoreImpl,
    tokenManager: LoyaltyTokenManager = loyaltyTokenManager(datastore),
    loyalty: LoyaltyRepositoryImpl = loyaltyRepository(datastore, tokenManager),
): PriroNiaRepositoryImpl {
    val moshi = appMoshi()
    val client = ApiModule.providesMiddlewareOkHttpClient()
    return PriroNiaRepositoryImpl(
        ticketsApi = ApiModule.provideTicketsApi(moshi, client),
        sitecoreApi = sitecoreApi(client),
        connectivity = NetworkAvailabilityServiceImpl(RuntimeEnvironment.getApplication()),
        session = datastore,
        moshi = moshi,
        loyaltyRepository = tokenManager,
        loyaltyState = loyalty,
    )
}

/** The scanner's repository against the stand-in: ticket checks, promotion entries, claim info. */
@RunWith(StandInRunner::class)
@Config(application = android.app.Application::class)
class PriroNiaRepositoryImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val datastore = DatastoreImpl(context)
    private val repository = scannerRepository(datastore)

    @Test
    fun ticketsAreCheckedAndTheClaimInfoLoads() = runBlocking {
        val winning = repository.validateBarcode("150100012345678902").first()
        assertNull(winning.error)
        assertEquals(TicketStatus.WINNING, winning.winStatus)
        assertEquals(BigDecimal("25.00"), winning.prizeAmount)
        assertEquals(true, winning.claimable)

        val unknown = repository.validateBarcode("000000000000000000").first()
        assertEquals(TicketStatus.NON_WINNING, unknown.winStatus)
        assertEquals("Ticket not found", (unknown.error as ScanError.ValidationApiError).title)

        assertTrue(repository.fetchClaimInfo().first().content!!.isNotBlank())
    }

    @Test
    fun aClaimInfoErrorShowsTheErrorViewWithItsRetryButton() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val fragment = ClaimInfoFragment().also { it.analytics = AnalyticsImpl(context) }
        val error = mutableStateOf<ErrorViewType?>(ErrorViewType.CONNECTION_ERROR)
        val loading = mutableStateOf(false)
        activity.setContentView(ComposeView(activity).apply { setContent { ClaimInfoErrorOverlay(error, loading, fragment).invoke(currentComposer, 0) } })
        await { clickable(activity.window.decorView, context.getString(R.string.all_connection_error_try_again)) != null }
    }

    @Test
    fun promotionEntriesReportTheServersRefusal() = runBlocking {
        // no session: the server answers 401, which carries no entry code
        assertEquals(ScanError.UnknownApiError, repository.enterPromo("150100012345678901", "501").first().error)

        val login = ApiModule.provideLoginApi(appMoshi(), ApiModule.providesDefaultOkHttpClient())
            .login(LoginRequestApiModel(username = "jane.doe", password = "Lucky#2025", platform = PlatformApiModel.MOBILE_APP))
        datastore.setSessionToken(login.sessionToken)
        datastore.setPlayerId(login.personalDetails!!.playerID)

        // a 400 with an entry code from 300 to 399 passes the server's message on
        val refused = repository.enterPromo("002016221234567890", "501").first().error
        assertEquals(ScanError.SecondChanceActionableApiError("This ticket is not eligible for this promotion."), refused)
        assertNull(repository.enterPromo("150100012345678901", "501").first().error)
    }
}
