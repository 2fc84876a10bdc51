package com.syvora.sdk.domain

/**
 * Holds the action to run once the geolocation check has passed.
 */
interface GeoLocationActionRepository {
    fun store(action: () -> Unit)
    fun load(): () -> Unit
}
