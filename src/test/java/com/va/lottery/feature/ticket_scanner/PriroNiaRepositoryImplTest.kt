package com.va.lottery.feature.ticket_scanner

import app.util.random.NetworkAvailabilityServiceImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.va.lottery.BackendStandIn
import com.va.lottery.MainModule
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.data.api.ApiModule
import com.va.lottery.feature.loyalty.LoyaltyRepositoryImpl
import com.va.lottery.feature.loyalty.LoyaltyTokenManager
import com.va.lottery.model.LoginRequestApiModel
import com.va.lottery.model.PlatformApiModel
import dispatchers.DispatcherProviderImpl
import java.math.BigDecimal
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

/** The scanner's repository against the stand-in: ticket checks, promotion entries, claim info. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PriroNiaRepositoryImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val moshi = Moshi.Builder().add(MainModule.BigDecimalAdapter).add(MainModule.JSONObjectAdapter).add(KotlinJsonAdapterFactory()).build()
    private val datastore = DatastoreImpl(context)
    private val client = ApiModule.providesMiddlewareOkHttpClient()
    private val tokenManager = LoyaltyTokenManager(datastore, ApiModule.provideLoyaltyApi(moshi, client))
    private val repository = PriroNiaRepositoryImpl(
        ticketsApi = ApiModule.provideTicketsApi(moshi, client),
        sitecoreApi = ApiModule.provideSitecoreApi(ApiModule.provideGeneratedSitecoreApi(client), ApiModule.provideManualSitecoreApi(moshi, client)),
        connectivity = NetworkAvailabilityServiceImpl(context),
        session = datastore,
        moshi = moshi,
        loyaltyRepository = tokenManager,
        loyaltyState = LoyaltyRepositoryImpl(datastore, ApiModule.provideLoyaltyApi(moshi, client), ApiModule.provideChallengesApi(client),
            ApiModule.provideDrawEntriesApi(client), tokenManager, DispatcherProviderImpl()),
    )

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
    fun promotionEntriesReportTheServersRefusal() = runBlocking {
        // no session: the server answers 401, which carries no entry code
        assertEquals(ScanError.UnknownApiError, repository.enterPromo("150100012345678901", "501").first().error)

        val login = ApiModule.provideLoginApi(moshi, ApiModule.providesDefaultOkHttpClient())
            .login(LoginRequestApiModel(username = "jane.doe", password = "Lucky#2025", platform = PlatformApiModel.MOBILE_APP))
        datastore.setSessionToken(login.sessionToken)
        datastore.setPlayerId(login.personalDetails!!.playerID)

        // a 400 with an entry code from 300 to 399 passes the server's message on
        val refused = repository.enterPromo("002016221234567890", "501").first().error
        assertEquals(ScanError.SecondChanceActionableApiError("This ticket is not eligible for this promotion."), refused)
        assertNull(repository.enterPromo("150100012345678901", "501").first().error)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendStandIn.start()
        }
    }
}
