/*
 * Hosts a full-screen game page in a WebView and links it to a view model. Page JavaScript calls
 * sendEvent with raw strings, and the view model's event stream, collected in onBindEvents,
 * injects scripts, reloads, closes, resumes the game or opens overlays. Overlays are added as
 * children of the game WebView: an NGWebPopupView for new-window requests, and a dialog NGWebView
 * held in claimPopup. The dialog has its own bridge under the same interface name, and is removed
 * when it reports idle or on back press. onDestroy tears down the bridge, the children and the
 * WebView before calling super.
 */
package com.syvora.sdk.system

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.syvora.sdk.R
import com.syvora.sdk.infrastructure.bindViewSafe
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.presentation.GameActivityViewModel
import com.syvora.sdk.presentation.GameActivityViewModel.Event.Close
import com.syvora.sdk.presentation.GameActivityViewModel.Event.JsInjectEvent
import com.syvora.sdk.presentation.GameActivityViewModel.Event.NewWindowOpen
import com.syvora.sdk.presentation.GameActivityViewModel.Event.OpenDialog
import com.syvora.sdk.presentation.GameActivityViewModel.Event.Restart
import com.syvora.sdk.presentation.GameActivityViewModel.Event.ResumeGame
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class GameActivity : FlowActivity(R.layout.activity_web_view), WebViewJsInterface {

    /**
     * Nullable, and every use goes through ?., so a missing view just skips those calls.
     */
    private val webView by bindViewSafe<NGWebView>(R.id.ng_web_view)

    /**
     * The dialog created by showDialogWebView. Back press and onDestroy reset it to null.
     */
    private var claimPopup: NGWebView? = null

    private val viewModel by viewModel<GameActivityViewModel>()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() only schedules closing, so the rest of onCreate still runs; a null URL then
        // makes loadPage do nothing.
        if (viewModel.gameUrl.isNullOrEmpty()) finish()
        // Lets the layout draw behind the system bars, and the next setting also lets it extend
        // into a display cutout on the short edges.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        with(webView) {
            this?.enableCash(viewModel.cashEnabled)
            this?.webViewClient = WebViewClient()
            this?.webChromeClient = WebChromeClientImpl(viewModel)
            // A WebView injects a registered object on the next page load, so the bridge must be
            // in place before loadPage.
            this?.addJavascriptInterface(this@GameActivity, WEB_API_INTERFACE)
        }
        loadPage()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onDestroy() {
        viewModel.cancelVibration()
        webView?.removeJavascriptInterface(WEB_API_INTERFACE)
        // Children are copied into a list before the loop, because removing views while indexing
        // would shift the later indices. when takes the first matching branch, so popup views are
        // closed rather than removed here.
        webView?.let { parent ->
            (0 until parent.childCount).map { parent.getChildAt(it) }
                .forEach { child ->
                    when (child) {
                        is NGWebPopupView -> child.close()
                        is WebView -> {
                            parent.removeView(child)
                            child.destroy()
                        }
                    }
                }
        }
        claimPopup = null
        webView?.destroy()
        super.onDestroy()
    }

    @JavascriptInterface
    override fun sendEvent(event: String) {
        // WebView calls bridge methods on a background thread, so this only hands the raw string
        // to the view model.
        viewModel.newJsEvent(event)
    }

    override suspend fun onBindEvents() {
        // Each event from the view model maps to one action on the game view.
        viewModel.getEvents().bindBy { event ->
            when (event) {

                is JsInjectEvent -> webView?.runJavascript(event.script)

                is Restart -> loadPage()

                is Close -> finish()

                is ResumeGame -> resumeGame()

                is OpenDialog -> showDialogWebView()

                is NewWindowOpen -> openInternalWindow(event.resultMsg)
            }
        }
    }

    override fun onBackPressed() {
        val openInternalWindow = claimPopup
        if (openInternalWindow != null) {
            // Only a dialog still attached is removed. Removal and resume are posted to the game
            // view, and destroy to the dialog itself, so both run after the current event
            // handling.
            if ((webView?.indexOfChild(openInternalWindow) ?: -1) != -1) {
                webView?.post { removePopupAndResumeGame(this, openInternalWindow) }
                openInternalWindow.post { openInternalWindow.destroy() }
            } else {
                super.onBackPressed()
            }
            // Cleared in both branches, so a second back press falls through to the default
            // behaviour.
            claimPopup = null
        } else {
            super.onBackPressed()
        }
    }

    private fun loadPage() {
        viewModel.gameUrl?.also { url ->
            Logger.logD(this, "Game web view opening url - $url")
            webView?.loadUrl(url)
        }
    }

    private fun openInternalWindow(resultMsg: Message?) {
        webView?.apply {
            NGWebPopupView(this@GameActivity).also { ngPopupView ->
                addView(ngPopupView)
                ngPopupView.show(resultMsg)
            }
        }
    }

    private fun removePopupAndResumeGame(
        activity: GameActivity,
        popupWebView: NGWebView
    ) {
        activity.webView?.removeView(popupWebView)
        activity.resumeGame()
    }

    private fun resumeGame() {
        webView?.apply {
            // A WebView with no loaded URL is left untouched.
            url?.let { url ->
                Logger.logD(this@GameActivity, "Resume game for url - $url")
                val lastPathSegment = Uri.parse(url).lastPathSegment
                if (lastPathSegment?.lowercase() == "callback.html") {
                    goBack()
                } else {
                    runJavascript("window.ngGameEngine && window.ngGameEngine.resumeGame()")
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun showDialogWebView() {
        NGWebView(this).apply {
            // A separate bridge object for the dialog, registered under the same name so the
            // dialog page calls the same sendEvent API.
            addJavascriptInterface(object : WebViewJsInterface {
                @JavascriptInterface
                override fun sendEvent(event: String) {
                    Logger.logD(this, "Dialog popup event - $event")
                    // Events are matched by substring on the raw string. One event can match both
                    // checks.
                    if (event.contains("onBalanceUpdated")) {
                        viewModel.updateBalanceAfterClaim(event)
                    }
                    // The dialog reports an idle state once it is done: remove it and resume the game
                    if (event.contains("onStateChange")) {
                        // Only a state-change event that also contains "idle" closes the dialog.
                        if (event.contains("idle")) {
                            claimPopup?.apply {
                                if (webView?.indexOfChild(this) != -1) {
                                    webView?.post { removePopupAndResumeGame(this@GameActivity, this) }
                                }
                                post { destroy() }
                            }
                        }
                    }
                }
            }, WEB_API_INTERFACE)
            // This works with the body background set on page finish, so the game stays visible
            // behind the dialog.
            setBackgroundColor(Color.TRANSPARENT)
            webViewClient = object : WebViewClient() {

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    Logger.logD(this, "Dialog popupWebView page started")
                    // The view model's framework preferences script is injected at the start of
                    // every page load in the dialog.
                    claimPopup?.runJavascript(viewModel.frameworkPreferences)
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    Logger.logD(this, "Dialog popupWebView page finished")
                    claimPopup?.runJavascript("document.body.style.background = 'transparent'")
                    super.onPageFinished(view, url)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    Logger.logE(
                        this,
                        "Dialog popup error - errorCode: ${error?.errorCode}, description: ${error?.description}, url: ${request?.url}"
                    )
                    super.onReceivedError(view, request, error)
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    Logger.logE(
                        this,
                        "Dialog popup http error - ${errorResponse?.statusCode}, reason - ${errorResponse?.reasonPhrase}, url - ${request?.url}"
                    )
                    super.onReceivedHttpError(view, request, errorResponse)
                }

                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    Logger.logE(this, "onReceivedSslError - ${error.primaryError}")
                    // Cancelling stops the request that hit the certificate error instead of
                    // continuing with it.
                    handler.cancel()
                }
            }

            webChromeClient = object : WebChromeClient() {

                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    Logger.logD(this, "Dialog popup message - ${consoleMessage?.message()}")
                    return super.onConsoleMessage(consoleMessage)
                }

                override fun onCloseWindow(w: WebView) {
                    Logger.logD(this, "Dialog popupWebView was closed")
                }
            }
            // The dialog fills the game WebView it is added to.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            // Assigned before addView and loadUrl, because the client callbacks above reach the
            // dialog through claimPopup.
            claimPopup = this
            webView?.addView(claimPopup)
            // With no widget URL, the dialog is still added but stays empty and transparent.
            viewModel.widgetUrl?.let { widgetUrl ->
                Logger.logD(this@GameActivity, "Open dialog with url - $widgetUrl")
                claimPopup?.loadUrl(widgetUrl)
            }
        }
    }

    companion object {
        /**
         * Pages reach both bridges as window.NativeAppInterface.
         */
        private const val WEB_API_INTERFACE = "NativeAppInterface"
    }
}
