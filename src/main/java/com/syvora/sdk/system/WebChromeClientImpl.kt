/*
 * Logs WebView browser-side events and forwards a few of them to the ChromeClient it was
 * constructed with. Window creation is handed over only when that object is a ViewModelWindowOpen;
 * geolocation prompts, permission requests and file choosing only when it is a
 * ViewModelChromeClient. Which callbacks are forwarded is decided by runtime type checks on each
 * call. All other callbacks log and defer to WebChromeClient's default behaviour.
 */
package com.syvora.sdk.system

import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.presentation.ChromeClient
import com.syvora.sdk.presentation.ViewModelChromeClient
import com.syvora.sdk.presentation.ViewModelWindowOpen
import java.util.Arrays

class WebChromeClientImpl(private val viewModel: ChromeClient) : WebChromeClient() {
    override fun onShowCustomView(
        view: View?,
        callback: CustomViewCallback?,
    ) {
        super.onShowCustomView(view, callback)

        Logger.logD(this, "onShowCustomView - $view")
    }

    override fun onShowCustomView(
        view: View?,
        requestedOrientation: Int,
        callback: CustomViewCallback?,
    ) {
        super.onShowCustomView(view, requestedOrientation, callback)

        Logger.logD(this, "onShowCustomView - $view")
    }

    override fun onCloseWindow(window: WebView?) {
        Logger.logD(this, "onCloseWindow - $window")

        super.onCloseWindow(window)
    }

    /**
     * Every field is read with a safe call, so a null message still logs, with each value shown as
     * "null".
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        val message = consoleMessage?.message()
        val source = consoleMessage?.sourceId()
        val line = consoleMessage?.lineNumber()
        val level = consoleMessage?.messageLevel()

        val logMessage = buildString {
            append("onConsoleMessage - ")
            append("message: ").append(message).append(", ")
            append("source: ").append(source).append(", ")
            append("line: ").append(line).append(", ")
            append("level: ").append(level).append("}")
        }
        Logger.logD(this, logMessage)

        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * Returning true means the host creates the new window and delivers resultMsg with a new
     * WebView, which is left to newWindowOpen; false tells the WebView no window is opened.
     */
    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean {
        val logMessage = buildString {
            append("onCreateWindow - ")
            append("isDialog: ").append(isDialog).append(", ")
            append("isUserGesture: ").append(isUserGesture).append(", ")
            append("msg: ").append(resultMsg)
        }
        Logger.logD(this, logMessage)

        return (viewModel as? ViewModelWindowOpen)?.let {
            it.newWindowOpen(resultMsg)

            true
        } ?: kotlin.run {
            false
        }
    }

    override fun onGeolocationPermissionsHidePrompt() {
        Logger.logD(this, "onGeolocationPermissionsHidePrompt")

        super.onGeolocationPermissionsHidePrompt()
    }

    /**
     * The callback is passed through so the view model can answer this origin's request itself.
     */
    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?,
    ) {
        Logger.logD(this, "onGeolocationPermissionsShowPrompt - $origin")

        (viewModel as? ViewModelChromeClient)?.let {
            it.onGeolocationPermissionsRequested(origin, callback)
        }
    }

    override fun onHideCustomView() {
        super.onHideCustomView()

        Logger.logD(this, "onHideCustomView")
    }

    /**
     * JavaScript alert, confirm, beforeunload and prompt dialogs are only logged here and then
     * shown by the base class.
     */
    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean {
        Logger.logD(this, "onJsAlert - url: $url, message: $message")

        return super.onJsAlert(view, url, message, result)
    }

    override fun onJsBeforeUnload(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean {
        Logger.logD(this, "onJsBeforeUnload - url: $url, message: $message")

        return super.onJsBeforeUnload(view, url, message, result)
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?,
    ): Boolean {
        Logger.logD(this, "onJsConfirm - url: $url, message: $message")

        return super.onJsConfirm(view, url, message, result)
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?,
    ): Boolean {
        Logger.logD(this, "onJsPrompt - url: $url, message: $message")

        return super.onJsPrompt(view, url, message, defaultValue, result)
    }

    /**
     * resources is an array, so Arrays.toString is used for a readable log line; the request
     * itself is handed to the view model to grant or deny.
     */
    override fun onPermissionRequest(request: PermissionRequest) {
        Logger.logD(this, "onPermissionRequest - ${Arrays.toString(request.resources)}")

        (viewModel as? ViewModelChromeClient)?.let {
            it.requestPermission(request)
        }
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        super.onPermissionRequestCanceled(request)

        Logger.logD(this, "onPermissionRequestCanceled - $request")
    }

    /**
     * newProgress runs from 0 to 100 as the page loads.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)

        Logger.logD(this, "onProgressChanged - $newProgress")
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)

        Logger.logD(this, "onReceivedTitle - $title")
    }

    override fun onReceivedTouchIconUrl(
        view: WebView?,
        url: String?,
        precomposed: Boolean,
    ) {
        super.onReceivedTouchIconUrl(view, url, precomposed)

        Logger.logD(this, "onReceivedTouchIconUrl - $url")
    }

    override fun onRequestFocus(view: WebView?) {
        Logger.logD(this, "onRequestFocus - $view")

        super.onRequestFocus(view)
    }

    /**
     * Returning true means this client now owns filePathCallback and must invoke it once, with
     * null on cancel; returning false tells the WebView no chooser is shown.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        Logger.logD(this, "onShowFileChooser - fileChooserParams: ${fileChooserParams?.title}")

        return viewModel.let {
            if (it is ViewModelChromeClient) {
                it.chooseFile(filePathCallback)
                true
            } else {
                false
            }
        }
    }
}
