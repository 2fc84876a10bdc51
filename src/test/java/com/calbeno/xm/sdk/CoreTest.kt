package com.calbeno.xm.sdk

import android.app.Activity
import android.os.Looper
import com.calbeno.xm.sdk.internal.BaseProduct
import com.calbeno.xm.sdk.predictive.tracker.app.invite.InviteActivity
import com.va.lottery.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The survey SDK as LotteryApplication starts it, with its configuration from the stand-in
 * (files/sites/YOUR_CALBENO_SITE_KEY/live/msdk-config.json): its story asks for an invite once
 * the app event "ticket_checked" has happened twice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CoreTest {

    @Test
    fun rulesEngineShowsTheInviteOnceItsCriteriaAreMet() {
        val server = BackendStandIn.start()
        System.setProperty("calbeno.environment", "DEV")
        System.setProperty("calbeno.server.url", server)
        val application = RuntimeEnvironment.getApplication()

        Core.setDebugLogEnabled(false)
        Core.setConfigurationContainer("live")
        Core.startWithSiteKey(application, "YOUR_CALBENO_SITE_KEY")
        Robolectric.buildActivity(Activity::class.java).setup()
        waitFor { BaseProduct.isCoreStarted() }

        StoryEngine.incrementSignificantEventCountWithKey("ticket_checked")
        settle(3_000)
        assertNull(shadowOf(application).peekNextStartedActivity())

        StoryEngine.incrementSignificantEventCountWithKey("ticket_checked")
        waitFor { shadowOf(application).peekNextStartedActivity() != null }
        assertEquals(InviteActivity::class.java.name, shadowOf(application).nextStartedActivity.component?.className)
    }

    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) settle(100)
        assertTrue(condition())
    }
}
