package com.syvora.sdk.data

import com.syvora.sdk.domain.GeoLocationStateRepository
import com.syvora.sdk.domain.PeriodicalGeoLocationRepository
import com.syvora.sdk.domain.SettingsController
import com.syvora.sdk.infrastructure.ApplicationScope
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.GeoLocation
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Starts the geolocation check again once the period has passed, while the player's
 * configuration still asks for periodical monitoring.
 */
class PeriodicalGeoLocationRepositoryImpl(
    private val stateRepository: GeoLocationStateRepository,
    private val settingsController: SettingsController
) : PeriodicalGeoLocationRepository {

    @Volatile
    private var periodSec: Int = 0
    private var job: Job? = null

    override fun setTime(periodSec: Int) {
        this.periodSec = periodSec
    }

    @Synchronized
    override fun start() {
        job?.cancel()
        Logger.logD(this, "Next periodical geolocation check in $periodSec s")
        job = ApplicationScope.launch {
            delay(TimeUnit.SECONDS.toMillis(periodSec.toLong()))
            if (settingsController.getUserConfiguration()?.geoLocationConfiguration?.periodicalMonitoring == true) {
                stateRepository.store(GeoLocation.Started)
            }
        }
    }

    @Synchronized
    override fun stop() {
        job?.cancel()
        job = null
    }
}
