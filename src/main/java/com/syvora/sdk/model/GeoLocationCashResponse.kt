/*
 * Holds a geolocation verification status with its expiry in seconds and the provider's keys and
 * URLs; several fields are untyped Any? values.
 */
package com.syvora.sdk.model

data class GeoLocationCashResponse(
    val expirationInSec: Int,
    val geoLocationProviderData: GeoLocationProviderData,
    val geoSolutionType: Any?,
    val purchaseSubscriptionsGeoLocationVerificationStatusTypeID: Int,
    val status: String,
    val verificationCountryID: Any?,
    val verificationRegionISOCode: Any?
) {
    /**
     * Every provider field is nullable, so readers must handle any of them being absent.
     */
    data class GeoLocationProviderData(
        val environmentId: Any?,
        val geoApi: String?,
        val installerKey: Any?,
        val installerUrl: Any?,
        val licenseKey: String?,
        val userAgentLibraryUrl: String?
    )
}
