package com.syvora.sdk.domain

/**
 * Facts about the host application.
 */
interface AppController {
    val appVersion: String
    val appId: String
}
