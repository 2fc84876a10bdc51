/*
 * Checks whether a request's URL string equals the WebView's current URL, giving false if either
 * argument is null.
 */
package com.calbeno.xm.sdk.common.utils

import android.webkit.WebResourceRequest

class WebView {

    fun isRequestUrlEqualToOriginal(webView: android.webkit.WebView?, request: WebResourceRequest?): Boolean {

        if (webView == null || request == null) {
            return false
        }

        return webView.url == request.url.toString()

    }
}
