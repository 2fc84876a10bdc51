/*
 * Configures a WebView subclass identically from every constructor, enabling JavaScript, DOM
 * storage, file and content access and multiple windows, and lets callers toggle HTTP caching and
 * inject scripts. Scripts are queued with post, so they are evaluated later on the view's thread.
 */
package com.syvora.sdk.system

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import com.syvora.sdk.infrastructure.logger.LogLevel
import com.syvora.sdk.infrastructure.logger.Logger

internal class NGWebView : WebView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun init() = with(settings) {
        // The flag is static, so it switches remote debugging for every WebView in the process, on
        // whenever the logger's level is not NONE.
        WebView.setWebContentsDebuggingEnabled(Logger.logLevel != LogLevel.NONE)

        allowFileAccess = true
        allowContentAccess = true
        saveFormData = false
        savePassword = false
        javaScriptEnabled = true
        javaScriptCanOpenWindowsAutomatically = true
        domStorageEnabled = true
        textZoom = 100
        setSupportMultipleWindows(true)

        Logger.logD(this@NGWebView, "Web view initialized")
    }

    fun enableCash(cashEnabled: Boolean) {
        if (cashEnabled) {
            settings.cacheMode = WebSettings.LOAD_DEFAULT
        } else {
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // Passing true also removes disk-cached files, not only the in-memory cache.
            clearCache(true)
        }
    }
    //region public
    /**
     *
     * @param script - JavaScript script
     */
    fun runJavascript(script: String) {
        //Keeps in UI thread
        post {
            evaluateJavascript(script, null)
        }
        // Logging runs before the posted evaluation. Scripts containing the marker are never
        // logged, and others only by their first 200 characters.
        if (!script.contains("ng_fw.inputScannedPaymentCard")) {
            Logger.logD(this, "Js script injected - " + script.take(200) + "...")
        }
    }

    //endregion
}
