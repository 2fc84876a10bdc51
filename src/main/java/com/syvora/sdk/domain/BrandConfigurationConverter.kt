package com.syvora.sdk.domain

import com.syvora.sdk.infrastructure.DomainConverter
import com.syvora.sdk.model.BrandConfigurationDepot
import com.syvora.sdk.model.GeoLocationType
import com.syvora.sdk.model.RemoteBrandConfiguration

/**
 * Missing values become 0, false, an empty string or NotDefined.
 */
class BrandConfigurationConverter : DomainConverter<RemoteBrandConfiguration, BrandConfigurationDepot> {
    override fun toDomain(external: RemoteBrandConfiguration): BrandConfigurationDepot {
        val monitoring = external.realUserMonitoring
        val configuration = monitoring?.configurations
        return BrandConfigurationDepot(
            keepAliveIntervalInSeconds = external.sdkConfigurations?.keepAliveIntervalInSeconds ?: 0,
            performanceMonitoringConfiguration = BrandConfigurationDepot.PerformanceMonitoringConfigurationDepot(
                DefaultMonitoringIntervalMs = configuration?.defaultMonitoringIntervalInMilliseconds ?: 0,
                Endpoint = configuration?.endPoint ?: "",
                IsEnabled = monitoring?.isEnabled ?: false,
                Key = configuration?.key ?: "",
                GameFlow = configuration?.options?.instantGameLoad ?: false,
                ProviderName = configuration?.providerName ?: "",
            ),
            geoLocationMode = external.sdkConfigurations?.geoLocationMode ?: GeoLocationType.NotDefined
        )
    }
}
