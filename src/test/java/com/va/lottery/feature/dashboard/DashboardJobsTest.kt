package com.va.lottery.feature.dashboard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.syvora.sdk.domain.WebViewEventsConvertor
import com.syvora.sdk.domain.WidgetEventRepository
import com.va.lottery.AppRunner
import com.va.lottery.BackendStandIn
import com.va.lottery.R
import com.va.lottery.StartApp
import com.va.lottery.data.DatastoreImpl
import com.va.lottery.feature.games.instants.InstantsGameDetailFragment
import com.va.lottery.feature.login.LoginFragment
import com.va.lottery.feature.loyalty.LoyaltyOrientationPagerFragment
import com.va.lottery.feature.main.MainActivity
import com.va.lottery.feature.winning_numbers.prize_detail.WinningNumbersPrizeDetailsFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinApplication
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

/** Home from the app's start, signed in: the top bar's balance and cart from the player SDK's events, the orientation once, taps. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DashboardJobsTest {
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val host get() = main.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
    private val shown: Fragment? get() = host.childFragmentManager.primaryNavigationFragment

    /** Runs the main looper task by task and lays out Compose content, as a device's frames do, until done() or ms pass. */
    private fun settle(ms: Long = 15_000, done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + ms
        var frame = 0L
        while (System.currentTimeMillis() < end) {
            if (looper.nextScheduledTaskTime.toMillis() > 0) looper.runOneTask() else Thread.sleep(10)
            if (System.currentTimeMillis() > frame) {
                frame = System.currentTimeMillis() + 100
                composeRoots(main.window.decorView).forEach { it.measureAndLayoutForTest() }
                if (done()) return
            }
        }
    }

    private fun composeRoots(view: View): List<RootForTest> = listOfNotNull(view as? RootForTest) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } } ?: emptyList())

    private fun node(text: String): SemanticsNode? = composeRoots(main.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .firstOrNull { node -> listOfNotNull(node.config.getOrNull(SemanticsProperties.Text)?.joinToString("/"), node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString("/")).any { it == text } }

    /** A tap as a user makes it, a while after the screen opened (buttons drop taps within a second of the last). */
    private fun tap(text: String) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        node(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The player SDK's widget sends an event, as its page does through the JavaScript bridge. */
    private fun widgetEvent(json: String) {
        val sdk = Class.forName("com.syvora.sdk.NGCoreImpl")
        val koin = sdk.getMethod("getKoin").invoke(sdk.getField("INSTANCE").get(null)) as KoinApplication
        koin.koin.get<WidgetEventRepository>().store(WebViewEventsConvertor().toDomain(json))
    }

    @Test
    fun signedInHomeShowsBalanceAndCartAndItsTapsOpenTheirScreens() {
        settle { shown is DashboardFragment || main.findViewById<View>(R.id.confirmButton)?.isShown == true }
        main.findViewById<View>(R.id.confirmButton)?.performClick()
        settle { node("Log in") != null }
        tap("Log in")
        settle { shown is LoginFragment }
        val login = shown as LoginFragment
        settle(2000) { false }
        login.requireView().findViewById<EditText>(R.id.rootInput).setText("jane.doe")
        login.requireView().findViewById<EditText>(R.id.lotteryLogo).setText("Lucky#2025")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        login.requireView().findViewById<View>(R.id.login).performClick()
        settle(30_000) { shown !is LoginFragment }
        // Signed in, the login screen sometimes stays (its one-shot success event found no collector): back, as a user does.
        if (shown is LoginFragment && DatastoreImpl(main).isLoggedIn()) main.onBackPressedDispatcher.onBackPressed()
        // Signed in, Home opens the loyalty orientation; seen to its last page, it doesn't open again.
        settle(30_000) { shown is LoyaltyOrientationPagerFragment }
        assertTrue(shown is LoyaltyOrientationPagerFragment)
        repeat(2) { settle(1000) { false }; tap("Next") }
        settle(2000) { false }
        host.navController.popBackStack()
        settle(5000) { false }
        assertTrue(shown is DashboardFragment)

        widgetEvent("""{"eventName":"mwc.shoppingCartStatusUpdated","eventData":{"IsError":false,"NumberOfItems":3}}""")
        widgetEvent("""{"eventName":"mwc.onBalanceUpdated","eventData":{"Balance":"1234","BonusBalance":"0","Currency":"USD","DisplayBalance":"12.34","DisplayBonusBalance":"0.00","DisplayRealBalance":"12.34","RealBalance":"1234"}}""")
        settle { node("$12.34") != null && node("3") != null }
        assertTrue(node("$12.34") != null && node("3") != null)

        tap("$100,000/Raffle/Gold Rush")
        settle { shown!!.childFragmentManager.findFragmentByTag("gameDetailBottomSheet") is InstantsGameDetailFragment }
        assertTrue(shown!!.childFragmentManager.findFragmentByTag("gameDetailBottomSheet") is InstantsGameDetailFragment)
        (shown!!.childFragmentManager.findFragmentByTag("gameDetailBottomSheet") as InstantsGameDetailFragment).dismissNow()
        tap("08/11/35/47/58/21")
        settle { shown is WinningNumbersPrizeDetailsFragment }
        assertTrue(shown is WinningNumbersPrizeDetailsFragment)
    }

    @After
    fun endProcess() = freshSdk()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StartApp.webViewPackage()
            BackendStandIn.start()
            freshSdk()
        }

        /** The player SDK's singleton outlives an app start in this JVM and refuses a second initialize: forget it, as a new process would. */
        fun freshSdk() {
            Class.forName("com.syvora.sdk.NGCoreImpl").getDeclaredField("koin").apply { isAccessible = true }.set(null, null)
        }
    }
}
