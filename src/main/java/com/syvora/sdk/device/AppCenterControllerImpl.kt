/*
 * Starts App Center for the given application with its Analytics and Crashes services, only when
 * startAnalytics is called and not at construction.
 */
package com.syvora.sdk.device

import android.app.Application

import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.syvora.sdk.domain.AppCenterController

internal class AppCenterControllerImpl(
    val application: Application
) : AppCenterController {

    override fun startAnalytics() {
        AppCenter.start(
            application,
            Analytics::class.java, Crashes::class.java
        )
    }
}
