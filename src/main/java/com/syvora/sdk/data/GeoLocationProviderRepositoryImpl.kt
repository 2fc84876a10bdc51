package com.syvora.sdk.data

import com.syvora.sdk.device.NativeGeoLocationControllerImpl
import com.syvora.sdk.device.VelveTecControllerImpl
import com.syvora.sdk.di.SharedKoinComponent
import com.syvora.sdk.domain.GeoLocationController
import com.syvora.sdk.domain.GeoLocationProviderRepository
import com.syvora.sdk.domain.GeoLocationStateRepository
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.GeoLocation
import com.syvora.sdk.model.GeoLocationType

/**
 * Passes the calls to the provider the brand uses: the geolocation SDK or the device's own
 * location. Without a provider a request ends in an error state.
 */
class GeoLocationProviderRepositoryImpl(
    private val stateRepository: GeoLocationStateRepository
) : GeoLocationProviderRepository, SharedKoinComponent {

    @Volatile
    private var provider: GeoLocationController? = null

    override fun setProvider(providerId: GeoLocationType) {
        Logger.logD(this, "Set geolocation provider - $providerId")
        provider = when (providerId) {
            GeoLocationType.GeoSDK -> getKoin().get<VelveTecControllerImpl>()
            GeoLocationType.GoogleMapsApi -> getKoin().get<NativeGeoLocationControllerImpl>()
            GeoLocationType.NotDefined -> null
        }
    }

    override fun request() {
        provider?.request()
            ?: stateRepository.store(GeoLocation.UnexpectedError("Geolocation provider is not defined", NO_PROVIDER_CODE))
    }

    override fun startIpObserving() {
        provider?.startIpObserving()
    }

    override fun stopIpObserving() {
        provider?.stopIpObserving()
    }

    private companion object {
        const val NO_PROVIDER_CODE = 1
    }
}
