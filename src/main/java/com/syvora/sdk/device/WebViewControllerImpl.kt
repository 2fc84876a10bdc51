/*
 * Clears all WebView cookies and flushes the cookie store so the removal is written to persistent
 * storage.
 */
package com.syvora.sdk.device

import android.webkit.CookieManager
import com.syvora.sdk.domain.WebViewController
import com.syvora.sdk.infrastructure.logger.Logger

internal class WebViewControllerImpl : WebViewController {

    override fun removeCookies() {
        Logger.logD(this, "Clear web view cookies")
        CookieManager.getInstance().apply {
            removeAllCookies(null)
            flush()
        }
    }
}
