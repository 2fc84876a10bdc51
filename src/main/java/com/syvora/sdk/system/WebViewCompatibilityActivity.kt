/*
 * Shows a dialog the user must answer, saying the system WebView is too old and offering to open
 * its store page. The package name comes from WebViewCompat.getCurrentWebViewPackage, with a fixed
 * fallback when none is reported. Both buttons finish the activity.
 */
package com.syvora.sdk.system

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.webkit.WebViewCompat
import com.syvora.sdk.R
import com.syvora.sdk.infrastructure.logger.Logger

internal class WebViewCompatibilityActivity : DialogActivity() {
    private fun showDialog() = AlertDialog.Builder(this).run {

        val webViewPackage = WebViewCompat.getCurrentWebViewPackage(this@WebViewCompatibilityActivity)
        val packageName = webViewPackage?.packageName ?: "com.google.android.webview"

        setTitle(getString(R.string.app_name))
        setMessage(R.string.message_old_web_view)
        setNeutralButton(getString(R.string.cancel)) { dialog, _ ->
            Logger.logD(this@WebViewCompatibilityActivity, "User cancel web view update")
            dialog.cancel()
            finish()
        }

        setPositiveButton(getString(R.string.update)) { dialog, _ ->
            Logger.logD(this@WebViewCompatibilityActivity, "Go to web view update")

            // The market scheme is tried first; when no store app handles it, the same page opens
            // through its https address.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=$packageName".toUri()))
            }

            dialog.dismiss()
            finish()
        }

        setCancelable(false)
        create().show()
    }

    /**
     * The dialog is built on each onCreate, including after recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showDialog()
    }
}
