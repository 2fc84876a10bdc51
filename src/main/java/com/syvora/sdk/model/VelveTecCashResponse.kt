/*
 * Holds a verification response: status, expiry in seconds, country and region, plus the
 * geolocation provider settings nested below.
 */
package com.syvora.sdk.model

data class VelveTecCashResponse (
    val expirationInSec: Int,
    val geoLocationProviderData: GeoLocationProviderData,
    val geoSolutionType: Any,
    val purchaseSubscriptionsGeoLocationVerificationStatusTypeID: Int,
    val status: String,
    val verificationCountryID: Any,
    val verificationRegionISOCode: Any
) {
    /**
     * Several fields here are typed Any, so callers must check their runtime type before use.
     */
    data class GeoLocationProviderData (
        val environmentId: Any,
        val geoApi: String,
        val installerKey: Any,
        val installerUrl: Any,
        val licenseKey: String,
        val userAgentLibraryUrl: String
    )
}
