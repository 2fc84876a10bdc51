/*
 * Stores, reads and streams the current geolocation check state.
 */
package com.syvora.sdk.domain

import com.syvora.sdk.model.GeoLocation
import kotlinx.coroutines.flow.Flow

interface GeoLocationStateRepository {
    fun store(input: GeoLocation)
    fun load(): GeoLocation
    fun observe(): Flow<GeoLocation>
}
