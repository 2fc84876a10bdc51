/*
 * Wraps the NGCore singleton behind NpiWrapper. It configures and initializes the SDK, records
 * whether that succeeded, registers an event handler built with this client, and sets or clears
 * the player session. Session calls go straight to the singleton, so hasSession reflects any
 * session the SDK holds.
 */
package npi

import analytics.Analytics
import android.util.Log
import app.di4.BaseApplication
import app.util.random.DataStore
import biometrics.BiometricsRepository
import com.syvora.sdk.NGCore
import com.syvora.sdk.infrastructure.logger.LogLevel
import com.syvora.sdk.model.Configuration
import com.syvora.sdk.model.NGSession
import com.syvora.sdk.model.events.NGEvent
import com.va.lottery.npi.NpiEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class NpiSdkClient(
    private val context: BaseApplication,
    val sessionStore: Analytics,
    val dataStore: DataStore,
    val config: BiometricsRepository,
) : NpiWrapper {
    /**
     * SupervisorJob keeps one failing child from cancelling the others, and Main.immediate runs
     * work at once when already on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun setSession(
        playerId: String,
        sessionToken: String,
        signedKey: String?,
        messageModulus: String?,
        lastLoginTimestamp: String,
        serverTimestamp: String,
    ) {
        // A null signedKey or messageModulus is sent as an empty string, and the remaining fields
        // are fixed values.
        NGCore.getInstance().setSession(
            NGSession(
                playerId,
                sessionToken,
                signedKey ?: "",
                messageModulus ?: "",
                "ENU",
                "USD",
                "US",
                "va",
                lastLoginTimestamp,
                serverTimestamp,
            ),
        )
    }

    override fun clearSession() {
        NGCore.getInstance().clearSession()
    }

    override fun hasSession(): Boolean = NGCore.getInstance().session != null

    override fun init() {
        // The setting lottery.backend.url points the SDK's servers at this machine (the stand-in).
        val server = System.getProperty("lottery.backend.url")?.trimEnd('/')
        val configuration =
            Configuration(
                operator = "YOUR_OPERATOR_ID",
                licenseServerUrl = server ?: "https://nativeappsdk.operator.example",
                lobbyUrl = server ?: "https://gamesrv1.operator.example",
                gatewayUrl = server ?: "https://gamesrv1.operator.example",
                loadingBrandLogoUrl = "https://cdn.operator.example/mobileapp/NPI-LoadingAnimation-BGGray.gif",
                brandColor = "#5F6369",
                integrationName = "ENU",
                defaultCurrency = "USD",
                window = false,
                fetchExtraLoginAttributes = true,
            )
        val error = NGCore.getInstance().initialize(context, configuration, LogLevel.NONE)
        if (error != null) {
            Log.e("NpiSdkClient", "NPI SDK Failed to Initialize: " + error.description)
            isInitialized = false
        } else {
            isInitialized = true
        }
        // The handler is registered whether or not initialization succeeded.
        NGCore.getInstance().setEventListener(NpiEventHandler(this))
    }

    override var isInitialized: Boolean = false
        /**
         * Only init can change this. It stays false until init runs and goes back to false after a
         * later failed init.
         */
        private set

    /**
     * With no replay or buffer, emit suspends until the current collectors take the value, and a
     * value emitted while nobody collects is dropped.
     */
    val events = MutableSharedFlow<NGEvent>()
    override val eventFlow: SharedFlow<NGEvent> = events.asSharedFlow()
}
