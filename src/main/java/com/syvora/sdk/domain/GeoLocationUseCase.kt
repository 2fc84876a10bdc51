package com.syvora.sdk.domain

import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.GeoLocation
import com.syvora.sdk.model.GeoLocationType
import com.syvora.sdk.model.events.NGEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach

sealed class GeoLocationUseCase {

    /**
     * Starts a geolocation check with the brand's provider; the action runs once it has passed.
     */
    class Request(
        private val repository: GeoLocationActionRepository,
        private val stateRepository: GeoLocationStateRepository,
        private val providerRepository: GeoLocationProviderRepository,
        private val settingsController: SettingsController
    ) : UseCase<() -> Unit, Unit> {
        override fun invoke(input: () -> Unit) {
            repository.store(input)
            providerRepository.setProvider(
                settingsController.getBrandConfiguration()?.geoLocationMode ?: GeoLocationType.NotDefined
            )
            stateRepository.store(GeoLocation.Started)
        }
    }

    /**
     * The player closed the location notice.
     */
    class LocationNotificationClosed(
        private val stateRepository: GeoLocationStateRepository
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) = stateRepository.store(GeoLocation.MessageShown)
    }

    class LoadState(
        private val stateRepository: GeoLocationStateRepository
    ) : UseCase<Unit, GeoLocation> {
        override fun invoke(input: Unit): GeoLocation = stateRepository.load()
    }

    class ObserveGeolocationCheckFailed(
        private val eventRepository: GameEventRepository
    ) : UseCase<Unit, Flow<NGEvent.GeolocationCheckFailed>> {
        override fun invoke(input: Unit): Flow<NGEvent.GeolocationCheckFailed> =
            eventRepository.observe()
                .filterIsInstance<NGEvent.GeolocationCheckFailed>()
                .onEach { Logger.logE(this, "Geolocation check failed - ${it.code}, ${it.message}") }
    }
}
