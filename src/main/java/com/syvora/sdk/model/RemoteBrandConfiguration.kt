/*
 * Groups brand-level settings with nested SDK settings; every field is nullable, and geolocation
 * defaults to true only when the argument is omitted.
 */
package com.syvora.sdk.model

data class RemoteBrandConfiguration(
    val languageCode: String?,
    val isMultipleLogsEnabled: Boolean?,
    val realUserMonitoring: PerformanceMonitoring?,
    val isGeolocationEnabled: Boolean? = true,
    val sdkConfigurations: RemoteSdkConfiguration?,
)
