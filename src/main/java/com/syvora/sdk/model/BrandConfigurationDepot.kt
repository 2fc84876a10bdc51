/*
 * Holds a brand's settings: a keep-alive interval in seconds, a geolocation mode and nested
 * performance-monitoring settings.
 */
package com.syvora.sdk.model

data class BrandConfigurationDepot(
    val keepAliveIntervalInSeconds: Int,
    val performanceMonitoringConfiguration: PerformanceMonitoringConfigurationDepot,
    val geoLocationMode:GeoLocationType
) {
    /**
     * Property names here start with capitals, unlike those of the outer class.
     */
    data class PerformanceMonitoringConfigurationDepot(
        val DefaultMonitoringIntervalMs: Int,
        val Endpoint: String,
        val IsEnabled: Boolean,
        val Key: String,
        val GameFlow: Boolean,
        val ProviderName: String,
    )
}
