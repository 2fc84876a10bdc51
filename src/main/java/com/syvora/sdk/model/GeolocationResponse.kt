/*
 * Holds a verification status with an expiry in seconds, plus an optional external error code and
 * lists of message and summary lines.
 */
package com.syvora.sdk.model

data class GeolocationResponse(
    val expirationInSec: Int,
    val externalErrorCode: String?,
    val externalErrorMessage: List<String>?,
    val externalErrorSummary: List<String>?,
    val status: String,
    val verificationCountryID: String?,
    val verificationRegionISOCode: String?
)
