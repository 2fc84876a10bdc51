package com.va.lottery.feature.login

import analytics.AnalyticsImpl
import android.os.Looper
import app.util.random.NetworkAvailabilityServiceImpl
import com.squareup.moshi.Moshi
import com.syvora.sdk.model.events.NGEvent
import com.va.lottery.StandInRunner
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.data.api.ApiModule
import com.va.lottery.feature_flags.FeatureFlagRepositoryImpl
import com.va.lottery.model.LoginChallengeResponseOTPCodeApiModel
import com.va.lottery.model.LoginChallengeResponseTermsAndConditionsApiModel
import com.va.lottery.model.LoginErrorInfoMissingDataApiModel
import com.va.lottery.model.OneTimePasswordMessageProvider
import com.va.lottery.model.ServiceOperationErrorCodeApiModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import loyalty.ui.LoyaltyDataSource
import npi.NpiWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The login repository over the real login and logout APIs against the backend stand-in. */
@RunWith(StandInRunner::class)
@Config(application = android.app.Application::class)
class LoginRepositoryImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dataStore = DatastoreImpl(context)
    private val moshi = Moshi.Builder().build()
    private val client = ApiModule.providesDefaultOkHttpClient()
    private val logoutApi = ApiModule.provideLogoutApi(moshi, client)
    private val npi = SessionRecorder()
    private val repository = LoginRepositoryImpl(
        ApiModule.provideLoginApi(moshi, client), logoutApi, dataStore, npi, AnalyticsImpl(context),
        noLoyalty(), NetworkAvailabilityServiceImpl(context), FeatureFlagRepositoryImpl(dataStore),
    )

    private fun login(username: String, password: String, challenge: Any? = null) =
        runBlocking { repository.requestLogin(username, password, challenge).single() }

    @Test
    fun oneTimeCodeThenTermsSignsInKeepsTheSessionAndLogoutEndsIt() = runBlocking {
        val otp = login("sam.otp", "Secure#Pass1") as LoginState.LoginStateChallenge
        assertEquals(LoginErrorInfoMissingDataApiModel.ONE_TIME_PASSWORD, otp.type)
        assertEquals(OneTimePasswordMessageProvider.SMS, otp.messageProvider)
        val wrong = login("sam.otp", "Secure#Pass1", LoginChallengeResponseOTPCodeApiModel(oneTimePassword = "135790"))
        assertEquals(ServiceOperationErrorCodeApiModel.INCORRECT_PASSCODE, (wrong as LoginState.LoginStateError).errorCode)
        val terms = login("sam.otp", "Secure#Pass1", LoginChallengeResponseOTPCodeApiModel(oneTimePassword = "246810"))
        assertEquals(LoginErrorInfoMissingDataApiModel.TERMS_AND_CONDITIONS, (terms as LoginState.LoginStateChallenge).type)
        assertFalse(dataStore.isLoggedIn())

        val success = login("sam.otp", "Secure#Pass1", LoginChallengeResponseTermsAndConditionsApiModel(true))
        assertTrue(success is LoginState.LoginStateSuccess)
        val token = dataStore.getSessionToken()!!
        assertEquals("100235", dataStore.getPlayerId())
        assertEquals(listOf("100235", token, "Sam", "Lee"), npi.session)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(repository.sessionState.value)

        assertEquals(listOf(true), repository.logout().toList())
        assertFalse(dataStore.isLoggedIn())
        assertTrue(npi.session.isEmpty())
        // The server's session went with it: a second logout finds none.
        assertEquals("100000", logoutApi.logout(sessionToken = token, playerId = "100235").errorCode)
    }

    @Test
    fun refusedLoginsReportTheServersCodeAndMessageAndStoreNothing() {
        val wrong = login("jane.doe", "Lucky#2024") as LoginState.LoginStateError
        assertEquals(ServiceOperationErrorCodeApiModel.INCORRECT_CREDENTIALS, wrong.errorCode)
        assertEquals("The username or password is incorrect.", wrong.errorMessage)
        val locked = login("locked.user", "Whatever#1") as LoginState.LoginStateError
        assertEquals(ServiceOperationErrorCodeApiModel.ACCOUNT_LOCKED, locked.errorCode)
        assertEquals("Your account is locked.", locked.errorMessage)
        assertFalse(dataStore.isLoggedIn())
    }

    /** The SDK side of the session as the repository hands it over. */
    class SessionRecorder : NpiWrapper {
        var session = emptyList<String?>()
        override fun init() = Unit
        override val isInitialized = true
        override fun setSession(playerId: String, sessionToken: String, signedKey: String?, messageModulus: String?, lastLoginTimestamp: String, serverTimestamp: String) {
            session = listOf(playerId, sessionToken, signedKey, messageModulus)
        }
        override fun clearSession() { session = emptyList() }
        override fun hasSession() = session.isNotEmpty()
        override val eventFlow: SharedFlow<NGEvent> = MutableSharedFlow()
    }

    companion object {
        /** Loyalty is not under test here: every call does nothing. */
        fun noLoyalty() = Proxy.newProxyInstance(LoyaltyDataSource::class.java.classLoader, arrayOf(LoyaltyDataSource::class.java)) { _, method, _ ->
            if (method.returnType == java.lang.Boolean.TYPE) false else Unit
        } as LoyaltyDataSource
    }
}
