/*
 * Web-view client contract that decides URL overriding and injects a framework preference for a
 * URL.
 */
package com.syvora.sdk.presentation

import com.syvora.sdk.model.UrlToCheck

interface ViewModelWebViewClient {
    fun shouldOverrideUrlLoading(
        urlToCheck: UrlToCheck
    ): Boolean

    fun injectFrameworkPreference(url: String)
}
