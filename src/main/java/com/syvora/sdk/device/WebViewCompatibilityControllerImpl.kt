/*
 * Checks the installed WebView version and opens WebViewCompatibilityActivity when it is below
 * MIN_WEB_VIEW_VERSION_CODE.
 */
package com.syvora.sdk.device

import android.content.Context
import android.content.Intent
import androidx.webkit.WebViewCompat
import com.syvora.sdk.domain.WebViewCompatibilityController
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.system.WebViewCompatibilityActivity

internal class WebViewCompatibilityControllerImpl(
    val context: Context
) : WebViewCompatibilityController {

    override fun checkCompatibility() {
        // If WebViewCompat reports no current package, the version is read from the
        // "com.google.android.webview" package info. getPackageInfo throws NameNotFoundException
        // when that package is not installed.
        val currentVersion = WebViewCompat.getCurrentWebViewPackage(context)
            ?.longVersionCode
            ?: context.packageManager.getPackageInfo("com.google.android.webview", 0).longVersionCode
        if (currentVersion < MIN_WEB_VIEW_VERSION_CODE) {
            Logger.logD(this, "Web view version is $currentVersion, need to update")
            context.startActivity(
                Intent(context, WebViewCompatibilityActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    companion object {

        private const val MIN_WEB_VIEW_VERSION_CODE = 303012512
    }
}
