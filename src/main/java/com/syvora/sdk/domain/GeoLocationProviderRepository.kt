/*
 * Declares the geolocation provider operations, adding provider selection to the controller's
 * request and IP-observation calls.
 */
package com.syvora.sdk.domain

import com.syvora.sdk.model.GeoLocationType

interface GeoLocationProviderRepository: GeoLocationController {
    override fun request()
    fun setProvider(providerId: GeoLocationType)
    override fun startIpObserving()
    override fun stopIpObserving()
}
