package com.syvora.sdk

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import androidx.work.Configuration as WorkConfiguration
import com.syvora.sdk.infrastructure.logger.LogLevel
import com.syvora.sdk.infrastructure.logger.ServerLogger
import com.syvora.sdk.model.Configuration
import com.syvora.sdk.model.NGSession
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import com.sun.net.httpserver.HttpServer
import com.syvora.sdk.data.NgApiClient
import com.syvora.sdk.data.RemoteBrandConfigurationRepositoryImpl
import com.syvora.sdk.di.SdkModuleDefinition
import com.syvora.sdk.domain.ConfigurationRepository
import com.syvora.sdk.domain.PermissionController
import com.syvora.sdk.domain.WebViewEventsConvertor
import com.syvora.sdk.model.events.NGEvent
import com.syvora.sdk.model.Permission
import com.syvora.sdk.model.PermissionResult
import com.syvora.sdk.model.PermissionStatus
import com.syvora.sdk.system.PermissionActivity
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import com.va.lottery.BackendStandIn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowWebView

/** The player SDK as the app's start drives it (NpiSdkClient), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NGCoreTest {

    @Test
    fun initializesAgainstTheStandInKeepsTheSessionAndEndsItThere() {
        val server = BackendStandIn.start()
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply {
            packageName = "com.google.android.webview"
            longVersionCode = 303012512L
        })
        val context = RuntimeEnvironment.getApplication()
        // The app's manifest has WorkManager set up by androidx.startup, which Robolectric doesn't
        // run. Its bookkeeping is held in an executor that never runs: no database in tests.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, WorkConfiguration.Builder().setTaskExecutor { }.build())
        val core = NGCore.getInstance()
        // The arguments NpiSdkClient.init passes, with the setting pointing the hosts at the stand-in.
        val error = core.initialize(
            context,
            Configuration(
                operator = "YOUR_OPERATOR_ID", licenseServerUrl = server, lobbyUrl = server, gatewayUrl = server,
                loadingBrandLogoUrl = "https://cdn.operator.example/mobileapp/NPI-LoadingAnimation-BGGray.gif",
                brandColor = "#5F6369", integrationName = "ENU", defaultCurrency = "USD", window = false,
                fetchExtraLoginAttributes = true,
            ),
            LogLevel.NONE,
        )
        assertNull(error)
        assertNull(core.setEventListener { })

        val login = JSONObject(send("POST", "$server/login", """{"Username":"jane.doe","Password":"Lucky#2025"}""").second)
        val token = login.getString("SessionToken")
        // NpiSdkClient.setSession's session
        core.setSession(NGSession("100234", token, "", "", "ENU", "USD", "US", "va", "2025-06-10T19:02:11-04:00", "2025-06-16T16:00:00Z"))
        assertEquals(token, core.session?.sessionToken)

        assertNull(core.openWidget("login"))
        shadowOf(Looper.getMainLooper()).idle()
        val widget = shadowOf(context).nextStartedActivity
        assertEquals("com.syvora.sdk.system.WidgetActivity", widget.component?.className)

        assertEquals(200, send("PATCH", "$server/api/v1/Sessions", null, token).first)
        // Clearing the session ends it on the SDK server: its keep-alive is refused from then on.
        assertNull(core.clearSession())
        assertNull(core.session)
        val deadline = System.currentTimeMillis() + 10_000
        while (send("PATCH", "$server/api/v1/Sessions", null, token).first != 400 && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
        }
        assertEquals(400, send("PATCH", "$server/api/v1/Sessions", null, token).first)
    }

    /** A local server that answers every request with status 200 and [body]. */
    private fun serverAnswering(body: String) = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        val bytes = body.toByteArray()
        createContext("/") { exchange -> exchange.sendResponseHeaders(200, bytes.size.toLong()); exchange.responseBody.use { it.write(bytes) } }
        start()
    }

    @Test
    fun aBrandConfigurationReplyThatIsNotJsonStillEndsTheFetch() {
        val server = serverAnswering("<html>Service busy</html>")
        val url = "http://127.0.0.1:${server.address.port}"
        val configuration = Configuration("YOUR_OPERATOR_ID", url, url, url, "", "#5F6369", "ENU", "USD")
        // A page that isn't configuration JSON, with status 200: the fetch ends, it doesn't hang.
        val repository = RemoteBrandConfigurationRepositoryImpl(RuntimeEnvironment.getApplication(), NgApiClient(), object : ConfigurationRepository {
            override fun store(input: Configuration) {}
            override fun load() = configuration
            override fun observe() = flowOf(configuration)
        })
        try {
            assertEquals(ListenableWorker.Result.success(), runBlocking { withTimeout(10_000) { repository.doUpdate() } })
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aSentErrorLogReleasesItsConnection() {
        val server = serverAnswering("ok")
        val url = "http://127.0.0.1:${server.address.port}"
        val koin = koinApplication { androidContext(RuntimeEnvironment.getApplication()); modules(module(moduleDeclaration = SdkModuleDefinition)) }.koin
        koin.get<ConfigurationRepository>().store(Configuration("YOUR_OPERATOR_ID", url, url, url, "", "#5F6369", "ENU", "USD"))
        val pool = (NgApiClient::class.java.getDeclaredField("client").apply { isAccessible = true }.get(koin.get<NgApiClient>()) as OkHttpClient).connectionPool
        try {
            // At the default log level the answer is not printed; it is still closed, so its connection goes back to the pool.
            koin.get<ServerLogger>().logE("NGCoreTest", "failed")
            val deadline = System.currentTimeMillis() + 5_000
            while (pool.idleConnectionCount() == 0 && System.currentTimeMillis() < deadline) Thread.sleep(50)
            assertEquals(1, pool.idleConnectionCount())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun reportsEachRequestedPermissionWithItsOwnAnswer() {
        val context = RuntimeEnvironment.getApplication()
        val sdk = NGCoreImpl::class.java.getDeclaredField("koin").apply { isAccessible = true }
        val earlier = sdk.get(null)
        sdk.set(null, koinApplication { androidContext(context); modules(module(moduleDeclaration = SdkModuleDefinition)) })
        try {
            val controller = NGCoreImpl.koin.koin.get<PermissionController>()
            val results = mutableListOf<PermissionResult>()
            val collecting = CoroutineScope(Dispatchers.Unconfined).launch { controller.observe().toList(results) }
            controller.request(listOf(Permission.CAMERA, Permission.FOREGROUND_LOCATION))
            val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
            // The player allows the camera, refuses the location and cancels the dialog offering the settings.
            val asked = shadowOf(activity).lastRequestedPermission
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                asked.requestedPermissions.map { if (it == Manifest.permission.CAMERA) PERMISSION_GRANTED else PERMISSION_DENIED }.toIntArray())
            ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            collecting.cancel()
            assertEquals(listOf(PermissionResult(Permission.CAMERA, PermissionStatus.Granted),
                PermissionResult(Permission.FOREGROUND_LOCATION, PermissionStatus.Denied)), results)
        } finally {
            sdk.set(null, earlier)
        }
    }

    @Test
    fun widgetMessagesWithoutEventDataAreConverted() {
        // eventData is optional in the page's messages.
        val convertor = WebViewEventsConvertor()
        assertEquals(NGEvent.CommonEvent("mwc.onBalanceUpdated", "{}"), convertor.toDomain("""{"eventName":"mwc.onBalanceUpdated"}"""))
        assertEquals(NGEvent.CommonEvent("mwc.openPage", "{}"), convertor.toDomain("""{"eventName":"mwc.openPage"}"""))
    }

    private fun send(method: String, url: String, body: String?, token: String? = null): Pair<Int, String> {
        val request = Request.Builder().url(url)
            .method(method, (body ?: "").toRequestBody("application/json".toMediaType()).takeIf { method != "GET" })
        token?.let { request.header("X-Session-Token", it) }
        return OkHttpClient().newCall(request.build()).execute().use { it.code to it.body!!.string() }
    }
}
