/*
 * Declares three URL actions: call, mailto, and opening a custom tab.
 */
package com.syvora.sdk.domain

interface UserActionController {

    fun call(url: String)

    fun mailto(url: String)

    fun openCustomTab(url: String)
}
