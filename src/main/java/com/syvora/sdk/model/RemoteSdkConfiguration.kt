/*
 * Pairs an optional keep-alive interval in seconds with an optional geolocation mode.
 */
package com.syvora.sdk.model

data class RemoteSdkConfiguration(
    val keepAliveIntervalInSeconds: Int?,
    val geoLocationMode: GeoLocationType?,
)
