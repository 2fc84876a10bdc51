package com.va.lottery.feature.splash

import analytics.AnalyticsImpl
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.main.wiring.BuildInfoProviderImpl
import app.util.random.NetworkAvailabilityServiceImpl
import com.va.lottery.AppRunner
import com.va.lottery.R
import com.va.lottery.appMoshi
import com.va.lottery.data.api.ApiModule
import com.va.lottery.feature.main.ConfigRepositoryImpl
import com.va.lottery.feature.main.MainActivity
import com.va.lottery.navHost
import com.va.lottery.settle
import com.va.lottery.sitecoreApi
import com.va.lottery.tap
import com.va.lottery.view.errors.ErrorView
import com.va.lottery.view.errors.ErrorViewType
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start: the splash loads the config and opens the main screen on its home, or shows its error (no connection: retry; an app older than the config's minimum: the store). */
@RunWith(AppRunner::class)
class SplashJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun nextStarted(splash: SplashActivity): Intent? {
        var next: Intent? = null
        settle { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /** The splash, its config read by the app's repository and APIs through a client whose answers [answer] gives. */
    private fun splash(answer: (Interceptor.Chain) -> Response): SplashActivity {
        val client = ApiModule.providesMiddlewareOkHttpClient().newBuilder().addInterceptor(Interceptor { answer(it) }).build()
        val config = ConfigRepositoryImpl(
            sitecoreApi(client), BuildInfoProviderImpl(), NetworkAvailabilityServiceImpl(context), ApiModule.provideForeSeeConfigApi(appMoshi(), client),
        )
        val controller = Robolectric.buildActivity(SplashActivity::class.java)
        ViewModelProvider(controller.get().viewModelStore, viewModelFactory {
            initializer { SplashViewModel(config, AnalyticsImpl(context)) }
        })[SplashViewModel::class.java]
        return controller.setup().get()
    }

    @Test
    fun theConfigOpensTheMainScreenOnItsHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = nextStarted(splash)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(splash.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val host = navHost(main)
        // On a first start the scanner hint covers the home tab.
        assertEquals(R.id.dashboardFragment to R.id.scannerHintTutorialFragment,
            host.navController.previousBackStackEntry?.destination?.id to host.navController.currentDestination?.id)
    }

    @Test
    fun withoutAConnectionTheSplashShowsItsErrorAndRetryOpensMain() {
        var online = false
        val network = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        network.setDefaultNetworkActive(false)
        val splash = splash { if (online) it.proceed(it.request()) else throw UnknownHostException("no network") }
        val error = splash.findViewById<ErrorView>(R.id.error_view)
        settle { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(ErrorViewType.CONNECTION_ERROR, error.errorViewType)

        // The network is back: the retry loads the config.
        online = true
        network.setDefaultNetworkActive(true)
        tap(splash.findViewById(R.id.errorViewMessageButton))
        assertEquals(MainActivity::class.java.name, nextStarted(splash)?.component?.className)
    }

    @Test
    fun anAppOlderThanTheConfigsMinimumSendsThePlayerToTheStore() {
        val splash = splash { chain ->
            val response = chain.proceed(chain.request())
            if (!chain.request().url.encodedPath.endsWith("/v1/config")) return@splash response
            val config = JSONObject(response.body!!.string()).put("androidMinVersion", "6.5.0")
            response.newBuilder().body(config.toString().toResponseBody(response.body!!.contentType())).build()
        }
        val error = splash.findViewById<ErrorView>(R.id.error_view)
        settle { error.visibility == View.VISIBLE }
        assertEquals(ErrorViewType.FORCED_UPDATE, error.errorViewType)
        tap(splash.findViewById(R.id.errorViewMessageButton))
        val store = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "market://details?id=${context.packageName}", store?.action to store?.dataString)
    }
}
