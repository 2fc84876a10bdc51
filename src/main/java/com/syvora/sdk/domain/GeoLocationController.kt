package com.syvora.sdk.domain

/**
 * A geolocation provider: request reports its result through GeoLocationStateRepository.
 */
interface GeoLocationController {
    fun request()
    fun startIpObserving()
    fun stopIpObserving()
}
