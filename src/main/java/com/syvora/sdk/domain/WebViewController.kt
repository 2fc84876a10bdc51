/*
 * Controls the WebView; its single operation removes stored cookies.
 */
package com.syvora.sdk.domain

interface WebViewController {

    fun removeCookies()
}
