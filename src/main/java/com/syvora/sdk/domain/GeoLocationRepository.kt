/*
 * Covers the cache lookup and server processing steps of a geolocation check.
 */
package com.syvora.sdk.domain

interface GeoLocationRepository {
    fun checkCash()
    fun requestDataProcessing(data: String)
}
