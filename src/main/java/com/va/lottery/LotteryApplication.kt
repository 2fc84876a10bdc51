/*
 * Runs process-wide startup: it installs the injected image loader as Coil's global loader, starts
 * the injected wrappers and repositories, and fixes the night mode to light. It then configures
 * and starts two third-party SDKs inside one try block. Each lateinit field must be injected by
 * the time its line in onCreate runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.va.lottery

import androidx.appcompat.app.AppCompatDelegate
import coil.Coil
import coil.ImageLoader
import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.DorsalinConfiguration
import com.dorsalin.sdk.util.Logger
import com.va.lottery.feature_flags.FeatureFlagRepository
import com.calbeno.xm.sdk.Core
import com.calbeno.xm.sdk.internal.BaseProduct
import app.accessibility.AccessibilityReporter
import app.di4.BaseApplication
import javax.inject.Inject
import npi.NpiWrapper
import push.PushNotificationsRepository

class LotteryApplication : BaseApplication() {

    @Inject
    lateinit var npiWrapper: NpiWrapper

    @Inject
    lateinit var pushNotificationRepository: PushNotificationsRepository

    @Inject
    lateinit var featureFlagRepository: FeatureFlagRepository

    @Inject
    lateinit var accessibilityRepository: AccessibilityReporter

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onCreate() {
        super.onCreate()
        // Image requests that go through Coil's singleton then use this injected loader and its
        // configuration.
        Coil.setImageLoader(imageLoader)
        // These three calls are not guarded, so an exception in any of them ends onCreate before
        // the later steps run.
        npiWrapper.init()
        pushNotificationRepository.init()
        featureFlagRepository.initializeFirebaseRemoteConfig()
        // Only the accessibility report is wrapped, so a failure there cannot stop theme setup or
        // SDK startup.
        try {
            accessibilityRepository.reportAccessibilityState()
        } catch (e: Exception) {
            // ignored
        }
        checkForceDarkModes()
        // Any exception from either SDK is swallowed; if Dorsalin setup throws, the Calbeno setup
        // below is skipped.
        try {
            Dorsalin.loggerLevel = Logger.Level.VERBOSE

            val dorsalinConfiguration =
                DorsalinConfiguration().apply {
                    authorization =
                        "Token YOUR_DORSALIN_API_TOKEN"
                    projectToken =
                        "YOUR_DORSALIN_PROJECT_TOKEN"
                    // The setting dorsalin.server.url points the in-app messages at this machine.
                    baseURL = System.getProperty("dorsalin.server.url") ?: "https://events.example"
                }
            // Init receives the configuration after the apply block has set all three fields.
            Dorsalin.init(this, dorsalinConfiguration)
            // Calbeno Foresee SDK
            Core.setDebugLogEnabled(false)
            // The configuration container is chosen before the start call that follows.
            Core.setConfigurationContainer("live")
            Core.startWithSiteKey(this, "YOUR_CALBENO_SITE_KEY")
            // The started and initialized flags are read only after both start calls have run.
            val coreStarted: Boolean = BaseProduct.isCoreStarted()
            "Calbeno Foresee SDK started: $coreStarted"

            val dorsalinInitialized = Dorsalin.isInitialized
            "Dorsalin SDK initialized: $dorsalinInitialized"
        } catch (e: Exception) {
            e.message
        }
    }

    // Always use the light theme
    private fun checkForceDarkModes() {
        // The default night mode is set process-wide, so AppCompat screens ignore the device's
        // dark setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
