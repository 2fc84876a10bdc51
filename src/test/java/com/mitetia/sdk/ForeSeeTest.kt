package com.mitetia.sdk

import android.app.Activity
import com.mitetia.sdk.common.CoreContext
import com.va.lottery.StandInRunner
import com.va.lottery.appMoshi
import com.va.lottery.data.api.ApiModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** ForeSee as the splash starts it, from the configuration the splash fetched from the stand-in. */
@RunWith(StandInRunner::class)
@Config(application = android.app.Application::class)
class ForeSeeTest {

    @Test
    fun startsFromTheSplashesConfigurationJson() {
        // The app's Moshi (the singleton component's) reads JSONObject with MainModule's adapter.
        val api = ApiModule.provideForeSeeConfigApi(appMoshi(), ApiModule.providesDefaultOkHttpClient())
        val config = runBlocking { api.getForeSeeConfig() }

        ForeSee.setDebugLogEnabled(false)
        ForeSee.startWithConfigurationJSON(RuntimeEnvironment.getApplication(), config.toString())
        // The stand-in's configuration sets the customer id (and no survey colours).
        assertEquals("Configuration{customerId=standin-customer-1, survey=null}", CoreContext.getInstance().configuration.toString())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(activity, CoreContext.getInstance().currentActivity)
    }
}
