package com.syvora.sdk.domain

import com.syvora.sdk.infrastructure.ApplicationScope
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.IpChanges
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

/**
 * When the player's configuration asks for it, a change of the device's IP address repeats the
 * geolocation check.
 */
sealed class IpChangeUseCase {

    class Stop(
        private val locationRepository: GeoLocationProviderRepository
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) = locationRepository.stopIpObserving()
    }

    class Observe(
        private val useCase: Stop,
        private val gpsRequestUseCase: GeoLocationUseCase.Request,
        private val requiredUseCase: Required,
        private val locationRepository: GeoLocationProviderRepository,
        private val ipChangeRepository: IpChangeRepository
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) {
            if (!requiredUseCase()) return
            ipChangeRepository.observe()
                .filterIsInstance<IpChanges.NewIp>()
                .take(1)
                .onEach {
                    Logger.logD(this, "IP changed - ${it.ip}")
                    useCase()
                    gpsRequestUseCase {}
                }.launchIn(ApplicationScope)
            locationRepository.startIpObserving()
        }
    }

    class Required(
        private val settingsController: SettingsController
    ) : UseCase<Unit, Boolean> {
        override fun invoke(input: Unit): Boolean =
            settingsController.getUserConfiguration()?.geoLocationConfiguration?.ipChangeEnabled == true
    }
}
