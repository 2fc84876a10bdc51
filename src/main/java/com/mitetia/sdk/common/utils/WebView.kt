/*
 * Helper that checks whether a resource request targets the URL the WebView currently shows;
 * either argument null gives false.
 */
package com.mitetia.sdk.common.utils

import android.webkit.WebResourceRequest

class WebView {

	fun isRequestUrlEqualToOriginal(webView: android.webkit.WebView?, request: WebResourceRequest?): Boolean =
		if (webView == null || request == null) false else webView.url == request.url.toString()
}
