package com.syvora.sdk.domain

import com.syvora.sdk.infrastructure.ApplicationScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * With periodical monitoring the geolocation check is repeated when the last result expires.
 */
sealed class PeriodicalGeoLocationUseCase {

    /**
     * Input: seconds until the last result expires.
     */
    class Start(
        private val repository: PeriodicalGeoLocationRepository
    ) : UseCase<Int, Unit> {
        override fun invoke(input: Int) {
            repository.setTime(input)
            repository.start()
        }
    }

    class Stop(
        private val repository: PeriodicalGeoLocationRepository
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) = repository.stop()
    }

    /**
     * Stops the periodical check when the player's configuration no longer asks for it.
     */
    class ObserveConfiguration(
        private val periodicalGeoLocationUseCase: Stop,
        private val gpsRequestUseCase: RemoteUserConfigurationUseCase.Observe
    ) : UseCase<Unit, Unit> {
        override fun invoke(input: Unit) {
            gpsRequestUseCase()
                .filterNotNull()
                .onEach { configuration ->
                    if (!configuration.geoLocationConfiguration.periodicalMonitoring) periodicalGeoLocationUseCase()
                }.launchIn(ApplicationScope)
        }
    }
}
