/*
 * Holds the latest geolocation state in a StateFlow that starts at Idle. load reads the current
 * value and observe exposes the flow, which replays that value to each new collector; storing a
 * value equal to the current one does not reach collectors again.
 */
package com.syvora.sdk.data

import com.syvora.sdk.domain.GeoLocationStateRepository
import com.syvora.sdk.infrastructure.logger.Logger
import com.syvora.sdk.model.GeoLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class GeoLocationStateRepositoryImpl : GeoLocationStateRepository {

    private val values: MutableStateFlow<GeoLocation> = MutableStateFlow(GeoLocation.Idle)

    override fun load(): GeoLocation = values.value

    override fun store(input: GeoLocation) {
        Logger.logD(this@GeoLocationStateRepositoryImpl, "Set geo location state to - $input")
        values.value = input
    }

    override fun observe(): Flow<GeoLocation> = values
}
