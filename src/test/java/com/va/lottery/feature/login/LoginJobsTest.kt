package com.va.lottery.feature.login

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.widget.EditText
import org.json.JSONObject
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.textfield.TextInputLayout
import com.va.lottery.AppRunner
import com.va.lottery.R
import com.va.lottery.clickable
import com.va.lottery.navHost
import com.va.lottery.settle
import com.va.lottery.tap
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.feature.forgot_password.ForgotPasswordActivity
import com.va.lottery.feature.main.MainActivity
import com.syvora.sdk.NGCore
import com.syvora.sdk.system.WebViewJsInterface
import com.va.lottery.feature.more.MoreFragment
import com.va.lottery.feature.more.MoreViewModel
import com.va.lottery.feature.rewards.RewardsFragment
import com.va.lottery.feature.winning_numbers.WinningNumbersFragment
import com.va.lottery.model.LoginChallengeResponseOTPCodeApiModel
import com.va.lottery.model.LoginChallengeResponseTermsAndConditionsApiModel
import com.va.lottery.model.LoginErrorInfoMissingDataApiModel
import com.va.lottery.view.header.CommonHeaderView
import com.va.lottery.view.numbersprompt.SquarePromptView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** Login with its one-time code and terms, the signed-in More tab, logout, forgot password and registration's widget, from the app's start against the stand-in. */
@RunWith(AppRunner::class)
class LoginJobsTest {
    private val app = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val main = app.get()
    private val shown get() = navHost(main).childFragmentManager.primaryNavigationFragment

    /** Opens the login screen from the Winning Numbers tab. */
    private fun openLogin(): LoginFragment {
        main.findViewById<NavigationBarView>(R.id.bottom_navigation).selectedItemId = R.id.winningNumbersFragment
        settle { shown is WinningNumbersFragment }
        (shown as WinningNumbersFragment).launchLoginFragment()
        settle { shown is LoginFragment }
        // A user reads the screen before typing: its (hidden) challenge sheet settles first.
        settle(2000) { false }
        return shown as LoginFragment
    }

    @Test
    fun codeAndTermsSignInMoreShowsItLogoutEndsIt() {
        val tabs = main.findViewById<NavigationBarView>(R.id.bottom_navigation)
        val login = openLogin()
        login.requireView().findViewById<EditText>(R.id.rootInput).setText("alex.otp")
        login.requireView().findViewById<EditText>(R.id.lotteryLogo).setText("Secure#Pass2")
        tap(login.requireView().findViewById(R.id.login))
        settle { login.viewModel.loginState.value is LoginState.LoginStateChallenge }
        val challenge = login.viewModel.loginState.value
        assertEquals(challenge.toString(), LoginErrorInfoMissingDataApiModel.ONE_TIME_PASSWORD, (challenge as? LoginState.LoginStateChallenge)?.type)

        login.viewModel.handleChallengeResponse(LoginChallengeResponseOTPCodeApiModel(oneTimePassword = "135790"))
        settle { login.viewModel.loginDialogEvent.value != null }
        assertEquals("The code is incorrect.", login.viewModel.loginDialogEvent.value!!.body)
        login.viewModel.handleChallengeResponse(LoginChallengeResponseOTPCodeApiModel(oneTimePassword = "135246"))
        settle { (login.viewModel.loginState.value as? LoginState.LoginStateChallenge)?.type == LoginErrorInfoMissingDataApiModel.TERMS_AND_CONDITIONS }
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
    fun theFingerprintButtonShowsOnceBiometricsAreSetUp() {
        val login = openLogin()
        val password = login.requireView().findViewById<TextInputLayout>(R.id.password)
        assertFalse(password.isEndIconVisible)
        // A fingerprint is enrolled and credentials are stored for it; the empty password is read again.
        Shadow.extract<ShadowBiometricManager>(main.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        DatastoreImpl(main).apply { username = "jane.doe"; encryptedPassword = "c2VhbGVk" }
        login.viewModel.updatePassword("")
        settle { password.isEndIconVisible }
        assertTrue(password.isEndIconVisible)
    }

    @Test
    fun theHeadersLogInButtonOpensTheLogin() {
        main.findViewById<NavigationBarView>(R.id.bottom_navigation).selectedItemId = R.id.winningNumbersFragment
        settle { shown is WinningNumbersFragment }
        // The header in a screen of the app's navigation, as a layout places it.
        val header = CommonHeaderView(main)
        Navigation.setViewNavController(header, navHost(main).navController)
        tap(header.loginButton)
        settle { shown is LoginFragment }
        assertTrue(shown is LoginFragment)
    }

    @Test
    fun theCodePromptIsMadeOfSquares() {
        val prompt = SquarePromptView(main, null)
        prompt.updatePrompt(0L, 6, 6, 0, null, null, 1)
        // Type 1 is the square prompt with its icon background; 0 the round outlined one.
        assertEquals(1, prompt.adapter!!.getItemViewType(0))
    }

    @Test
    fun aLoginAskedForAgainAfterBackActsOnceAfterIt() {
        main.findViewById<NavigationBarView>(R.id.bottom_navigation).selectedItemId = R.id.rewardsFragment
        settle { shown is RewardsFragment }
        val rewards = shown as RewardsFragment
        var runs = 0
        rewards.loginResultListener { runs++ }
        settle { shown is LoginFragment }
        main.onBackPressedDispatcher.onBackPressed()
        settle { shown is RewardsFragment }
        rewards.loginResultListener { runs++ }
        settle { shown is LoginFragment }
        settle(2000) { false }
        val login = shown as LoginFragment
        login.requireView().findViewById<EditText>(R.id.rootInput).setText("jane.doe")
        login.requireView().findViewById<EditText>(R.id.lotteryLogo).setText("Lucky#2025")
        tap(login.requireView().findViewById(R.id.login))
        settle { shown is RewardsFragment }
        settle(2000) { false }
        assertEquals(1, runs)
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
        val login = openLogin()
        tap(login.requireView().findViewById(R.id.password_layout))
        val opened = shadowOf(main).nextStartedActivity
        assertEquals("com.syvora.sdk.system.WidgetActivity", opened.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val widget = Robolectric.buildActivity(Class.forName(opened.component!!.className) as Class<Activity>, opened).setup()
        // The widget covers the app, as on a device. Its page signs the player up on the server,
        // which opens his session (new.player's in the stand-in's data), and tells the SDK.
        app.pause().stop()
        (widget.get() as WebViewJsInterface).sendEvent(
            JSONObject().put("eventName", "mwc.onSessionStatusUpdate").put("eventData", JSONObject()
                .put("Status", "Login").put("EncryptedUserID", "100238").put("SessionToken", "reg-100238-5c1e9a")
                .put("PlayerName", "Robin").put("PlayerLastName", "Gray").put("PlayerLanguage", "ENU").put("CurrencyCode", "USD")
                .put("CountryCode", "US").put("PlayerRegulationType", "va").put("LastLoginTimeStamp", "").put("ServerTimeStamp", "")).toString(),
        )
        settle { DatastoreImpl(main).isLoggedIn() }
        // The widget closes; back on the login screen, the player is signed in and it returns.
        widget.pause().stop().destroy()
        app.restart().resume()
        settle { shown is WinningNumbersFragment }
        assertTrue(shown is WinningNumbersFragment)
        assertEquals("100238", DatastoreImpl(main).getPlayerId())
        assertEquals("100238", NGCore.getInstance().session?.playerID)
    }
}
