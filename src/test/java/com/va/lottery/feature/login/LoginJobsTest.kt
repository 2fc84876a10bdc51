package com.va.lottery.feature.login

import android.app.Activity
import android.widget.EditText
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.navigation.NavigationBarView
import com.va.lottery.AppRunner
import com.va.lottery.R
import com.va.lottery.StartApp
import com.va.lottery.clickable
import com.va.lottery.navHost
import com.va.lottery.settle
import com.va.lottery.tap
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.feature.forgot_password.ForgotPasswordActivity
import com.va.lottery.feature.main.MainActivity
import com.va.lottery.feature.registration.RegistrationActivity
import com.syvora.sdk.NGCore
import com.syvora.sdk.system.WebViewJsInterface
import com.va.lottery.feature.more.MoreFragment
import com.va.lottery.feature.more.MoreViewModel
import com.va.lottery.feature.winning_numbers.WinningNumbersFragment
import com.va.lottery.model.LoginChallengeResponseOTPCodeApiModel
import com.va.lottery.model.LoginChallengeResponseTermsAndConditionsApiModel
import com.va.lottery.model.LoginErrorInfoMissingDataApiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Login with its one-time code and terms, the signed-in More tab, logout, forgot password and registration's widget, from the app's start against the stand-in. */
@RunWith(AppRunner::class)
class LoginJobsTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val shown get() = navHost(main).childFragmentManager.primaryNavigationFragment

    @Test
    fun codeAndTermsSignInMoreShowsItLogoutEndsIt() {
        val tabs = main.findViewById<NavigationBarView>(R.id.bottom_navigation)
        tabs.selectedItemId = R.id.winningNumbersFragment
        settle { shown is WinningNumbersFragment }
        (shown as WinningNumbersFragment).launchLoginFragment()
        settle { shown is LoginFragment }
        val login = shown as LoginFragment
        // A user reads the screen before typing: its (hidden) challenge sheet settles first.
        settle(2000) { false }
        login.requireView().findViewById<EditText>(R.id.rootInput).setText("alex.otp")
        login.requireView().findViewById<EditText>(R.id.lotteryLogo).setText("Secure#Pass2")
        tap(login.requireView().findViewById(R.id.login))
        settle { login.viewModel.loginState.value is LoginState2.LoginStateChallenge }
        val challenge = login.viewModel.loginState.value
        assertEquals(challenge.toString(), LoginErrorInfoMissingDataApiModel.ONE_TIME_PASSWORD, (challenge as? LoginState2.LoginStateChallenge)?.type)

        login.viewModel.handleChallengeResponse(LoginChallengeResponseOTPCodeApiModel(oneTimePassword = "135790"))
        settle { login.viewModel.loginDialogEvent.value != null }
        assertEquals("The code is incorrect.", login.viewModel.loginDialogEvent.value!!.body)
        login.viewModel.handleChallengeResponse(LoginChallengeResponseOTPCodeApiModel(oneTimePassword = "135246"))
        settle { (login.viewModel.loginState.value as? LoginState2.LoginStateChallenge)?.type == LoginErrorInfoMissingDataApiModel.TERMS_AND_CONDITIONS }
        login.viewModel.handleChallengeResponse(LoginChallengeResponseTermsAndConditionsApiModel(true))
        // Signed in, the login screen returns to the tab it came from; the session is in the datastore.
        settle { shown is WinningNumbersFragment }
        assertTrue(shown is WinningNumbersFragment)
        assertEquals("100237", DatastoreImpl(main).getPlayerId())

        tabs.selectedItemId = R.id.navigation_more_fragment
        settle { shown is MoreFragment }
        val more = ViewModelProvider(shown!!)[MoreViewModel::class.java]
        settle { more.loggedIn.value }
        assertTrue(more.loggedIn.value)
        clickable(shown!!.requireView(), main.getString(R.string.general_logout))!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle { !more.loggedIn.value }
        assertFalse(more.loggedIn.value)
        assertFalse(DatastoreImpl(main).isLoggedIn())
    }

    @Test
    fun forgotPasswordSendsItsRequest() {
        val screen = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.email_input).setText("jane.doe@example.com")
        tap(screen.findViewById(R.id.submit))
        settle { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertEquals("jane.doe@example.com", shadowOf(screen).resultIntent.getStringExtra("data_email"))
    }

    @Test
    fun registrationOpensTheWidgetAndItsLogInSignsIn() {
        val registration = Robolectric.buildActivity(RegistrationActivity::class.java).setup()
        val opened = shadowOf(registration.get()).nextStartedActivity
        assertEquals("com.syvora.sdk.system.WidgetActivity", opened.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val widget = Robolectric.buildActivity(Class.forName(opened.component!!.className) as Class<Activity>, opened).setup()
        // The widget covers the registration screen, as on a device. Its page registers the player
        // on the server, which opens the player's session (the stand-in has no registration: a known
        // player signs in), and tells the SDK.
        registration.pause().stop()
        val server = (URL(System.getProperty("lottery.backend.url") + "/login").openConnection() as HttpURLConnection).run {
            doOutput = true
            outputStream.use { it.write("""{"Username":"jane.doe","Password":"Lucky#2025"}""".toByteArray()) }
            JSONObject(inputStream.bufferedReader().readText())
        }
        (widget.get() as WebViewJsInterface).sendEvent(
            JSONObject().put("eventName", "mwc.onSessionStatusUpdate").put("eventData", JSONObject()
                .put("Status", "Login").put("EncryptedUserID", "100234").put("SessionToken", server.getString("SessionToken"))
                .put("PlayerName", "Jane").put("PlayerLastName", "Doe").put("PlayerLanguage", "ENU").put("CurrencyCode", "USD")
                .put("CountryCode", "US").put("PlayerRegulationType", "va").put("LastLoginTimeStamp", "").put("ServerTimeStamp", "")).toString(),
        )
        settle { registration.get().isFinishing }
        assertEquals("100234", NGCore.getInstance().session?.playerID)
        assertTrue(registration.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(registration.get()).resultCode)
    }

    @After
    fun endProcess() = freshSdk()

    companion object {
        @BeforeClass
        @JvmStatic
        fun prepareSdk() {
            // The player SDK starts only with a WebView package, as on a device.
            StartApp.webViewPackage()
            freshSdk()
        }

        /**
         * Each test is a new start of the app, but the player SDK's singleton outlives it in this JVM
         * and refuses a second initialize (login then reports its SDK as not started): forget it, as
         * a new process would.
         */
        fun freshSdk() {
            Class.forName("com.syvora.sdk.NGCoreImpl").getDeclaredField("koin").apply { isAccessible = true }.set(null, null)
        }
    }
}
