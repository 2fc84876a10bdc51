package app.helpers

import android.view.ViewGroup
import android.webkit.WebView

/** Frees a web view whose screen goes away. */
object WebViewCleaner {
    /** Stops the page, takes the view out of its parent and destroys it: it can't be used again. */
    fun destroyWebView(webView: WebView) {
        webView.stopLoading()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.removeAllViews()
        webView.destroy()
    }
}
