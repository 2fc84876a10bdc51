/*
 * Builds a full-size white panel with a close icon above a JavaScript-enabled WebView that hosts a
 * window opened by another WebView. show hands this WebView to the window-creation Message. The
 * popup then closes in three ways: the close icon, a page calling window.close, or a navigation
 * whose URL passes the predicate given to overrideUrlLoading. Each way goes through close.
 */
package com.syvora.sdk.system

import android.content.Context
import android.net.http.SslError
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.syvora.sdk.R
import com.syvora.sdk.infrastructure.logger.Logger

class NGWebPopupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val popupWebView: WebView
    /**
     * Defaults to rejecting every URL, so until overrideUrlLoading is called, navigation never
     * closes the popup.
     */
    private var checkUrlOverridden: (String) -> Boolean = { _ -> false }

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        val ivClose = ImageView(context).apply {
            setImageResource(R.drawable.ic_popup_close)
            setOnClickListener { close() }
            val closeSize = resources.getDimension(R.dimen.close_size).toInt()
            val closeMargin = resources.getDimension(R.dimen.close_margin).toInt()
            layoutParams = LayoutParams(closeSize, closeSize).apply {
                gravity = Gravity.END
                marginStart = closeMargin
                topMargin = closeMargin
                marginEnd = closeMargin
                bottomMargin = closeMargin
            }
        }
        addView(ivClose)

        popupWebView = WebView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

            webChromeClient = object : WebChromeClient() {
                // Called when the page asks to close its window, for example through window.close.
                override fun onCloseWindow(w: WebView) {
                    close()
                }
            }

            webViewClient = object : WebViewClient() {
                override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                    Logger.logE(this, "onReceivedSslError - " + error.url)
                    // The default handling is kept, so the error is only logged here and the load
                    // is then cancelled.
                    super.onReceivedSslError(view, handler, error)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // A null request becomes the string "null" here, and the predicate still
                    // receives it.
                    if (checkUrlOverridden.invoke(request?.url.toString())) {
                        close()
                        return true
                    }
                    // Otherwise false, so the WebView loads every URL that did not close the popup.
                    return false
                }
            }

            settings.javaScriptEnabled = true
            settings.setSupportMultipleWindows(true)
        }
        addView(popupWebView)
    }

    internal fun close() {
        (parent as? ViewGroup)?.removeView(this)
        popupWebView.destroy()
        Logger.logD(this, "PopupWebView was closed")
    }

    fun overrideUrlLoading(shouldOverrideUrlLoading: (String) -> Boolean) {
        checkUrlOverridden = shouldOverrideUrlLoading
    }

    fun show(resultMsg: Message?) {
        (resultMsg?.obj as? WebView.WebViewTransport)?.webView = popupWebView
        resultMsg?.sendToTarget()
    }
}
