package com.syvora.sdk.system

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.UrlToCheck
import com.syvora.sdk.presentation.ViewModelWebViewClient

/**
 * The widget's web view client: the view model decides which URLs leave the web view, and the
 * framework preferences are injected when the host page starts loading.
 */
class WebViewClientImpl(private val viewModel: ViewModelWebViewClient) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        return viewModel.shouldOverrideUrlLoading(UrlToCheck(url = url))
    }

    @Deprecated("Kept for WebView versions that call only the String variant")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return url != null && viewModel.shouldOverrideUrlLoading(UrlToCheck(url = url, oldApi = true))
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Logger.logD(this, "Page started - $url")
        url?.let { viewModel.injectFrameworkPreference(it) }
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        Logger.logD(this, "Page finished - $url")
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        Logger.logE(this, "Page error - errorCode: ${error?.errorCode}, description: ${error?.description}, url: ${request?.url}")
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        Logger.logE(this, "Page http error - ${errorResponse?.statusCode}, url - ${request?.url}")
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        Logger.logE(this, "onReceivedSslError - ${error.primaryError}")
        // The load is cancelled; it never proceeds past a certificate error.
        handler.cancel()
    }
}
