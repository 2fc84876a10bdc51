package com.syvora.sdk

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import com.syvora.sdk.device.SdkControllerImpl
import com.syvora.sdk.di.SdkModuleDefinition
import com.syvora.sdk.domain.AppEventUseCase
import com.syvora.sdk.domain.ConfigurationUseCase
import com.syvora.sdk.domain.GameEventUseCase
import com.syvora.sdk.domain.GameUseCase
import com.syvora.sdk.domain.GeoLocationUseCase
import com.syvora.sdk.domain.InitUseCase
import com.syvora.sdk.domain.LoginUseCase
import com.syvora.sdk.domain.SessionUseCase
import com.syvora.sdk.domain.ShoppingCartStatusUseCase
import com.syvora.sdk.domain.WidgetUseCase
import com.syvora.sdk.domain.invoke
import com.syvora.sdk.infrastructure.logger.AndroidLogger
import com.syvora.sdk.infrastructure.logger.LogLevel
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.Configuration
import com.syvora.sdk.model.NGError
import com.syvora.sdk.model.NGSession
import com.syvora.sdk.model.WidgetConfiguration
import com.syvora.sdk.model.WidgetName
import com.syvora.sdk.model.events.NGEvent
import com.syvora.sdk.model.events.ShoppingCartEventData
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import java.util.HashMap

/**
 * The SDK behind NGCore.getInstance(). It keeps its own Koin container, separate from any the
 * host app uses; every call before initialize returns NotInitializedError.
 */
internal object NGCoreImpl : NGCore {

    lateinit var koin: KoinApplication
        private set

    private val initialized: Boolean
        get() = ::koin.isInitialized

    private inline fun <reified T : Any> use(): T = koin.koin.get()

    @Synchronized
    override fun initialize(context: Context, configuration: Configuration, logLevel: LogLevel): NGError? {
        if (Looper.myLooper() != Looper.getMainLooper()) return NGError.InitializationError.MainThreadError
        if (initialized) return NGError.InitializationError.AlreadyInitializedError
        ConfigurationUseCase.Check()(configuration)?.let { return it }
        Logger.logLevel = logLevel
        Logger.addProcessor(AndroidLogger())
        koin = try {
            koinApplication {
                androidContext(context.applicationContext)
                modules(module(moduleDeclaration = SdkModuleDefinition))
            }
        } catch (e: Exception) {
            Logger.logE(this, e, "SDK dependencies could not be created")
            return NGError.InitializationError.DependencyError
        }
        use<ConfigurationUseCase.Store>()(configuration)?.let { return it }
        return try {
            use<InitUseCase.Start>()()
            Logger.logD(this, "SDK initialized")
            null
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.logE(this, e, "WebView provider not found")
            NGError.InitializationError.WebViewNotFound
        }
    }

    override fun openInstantGame(params: HashMap<String, *>): NGError? = whenInitialized {
        use<GameUseCase.Open>()(WidgetConfiguration(WidgetName.GAME.value, params.toStringParams()))
    }

    override fun openDbgGame(params: HashMap<String, *>): NGError? = whenInitialized {
        use<WidgetUseCase.OpenDBG>()(WidgetConfiguration(WidgetName.GAME.value, params.toStringParams()))
        null
    }

    override fun openWidget(widgetName: String, params: HashMap<String, *>?): NGError? = whenInitialized {
        use<WidgetUseCase.Open>()(WidgetConfiguration(widgetName, params?.toStringParams()))
    }

    override fun setEventListener(listener: (NGEvent) -> Unit): NGError? = whenInitialized {
        use<AppEventUseCase.ObserveForApp>()(listener)
        null
    }

    /**
     * The host's back press takes the player back to the lobby: the game closes.
     */
    override fun onBackPressed() {
        if (initialized) use<GameEventUseCase.NewEvent>()(NGEvent.BackToLobby)
    }

    override fun setSession(session: NGSession): NGError? = whenInitialized {
        use<SessionUseCase.Store>()(session)
        null
    }

    override fun processLoginData(loginResponseJson: String): NGError? = whenInitialized {
        use<LoginUseCase.ProceedExternal>()(loginResponseJson)
    }

    override val session: NGSession?
        get() = if (initialized) use<SessionUseCase.Load>()() else null

    override fun clearSession(): NGError? = whenInitialized {
        use<SessionUseCase.Clear>()()
        null
    }

    override fun checkLocation(): NGError? = whenInitialized {
        use<GeoLocationUseCase.Request>()({})
        null
    }

    override fun getShoppingCartStatus(): ShoppingCartEventData =
        if (initialized) use<ShoppingCartStatusUseCase.Load>()() else ShoppingCartEventData(false, 0)

    override fun getSDKVersion(): String = SdkControllerImpl().sdkVersion

    private inline fun whenInitialized(block: () -> NGError?): NGError? =
        if (initialized) block() else NGError.InitializationError.NotInitializedError

    /**
     * Null values are left out; other values are passed on as text.
     */
    private fun HashMap<String, *>.toStringParams(): HashMap<String, String> {
        val result = HashMap<String, String>()
        forEach { (key, value) -> if (value != null) result[key] = value.toString() }
        return result
    }
}
