package com.syvora.sdk.device

import android.content.Context
import com.syvora.sdk.domain.AppController

internal class AppControllerImpl(
    private val context: Context
) : AppController {

    override val appVersion: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    override val appId: String
        get() = context.packageName
}
