package com.syvora.sdk.domain

/**
 * Device and SDK facts used in logs, performance events and the web view preferences.
 */
interface SdkController {
    val brandName: String
    val deviceName: String
    val androidVersion: String
    val sdkVersion: String
    val userAgent: String
}
