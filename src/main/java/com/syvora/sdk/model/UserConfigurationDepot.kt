/*
 * Immutable settings pair: real-time notification and geolocation groups, both required and
 * compared by value.
 */
package com.syvora.sdk.model

data class UserConfigurationDepot(
    val realTimeNotification: RealTimeNotification,
    val geoLocationConfiguration: GeoLocationConfiguration
) {

    data class RealTimeNotification(
        val isEnabled: Boolean,
        val encryptionKey: String,
        val providerTypeId: String
    )

    data class GeoLocationConfiguration(
        val isEnabled: Boolean,
        val ipChangeEnabled: Boolean,
        val geoLocationServicesProvider: String,
        val gameActionTrigger: Boolean,
        val periodicalMonitoring: Boolean,
        val loginActionTrigger: Boolean = false
    )
}
