/*
 * Holds a verification result: status, expiry in seconds, country, region, and external error
 * code, messages and summaries.
 */
package com.syvora.sdk.model

data class VelveTecResponse (
    val expirationInSec: Int,
    val externalErrorCode: String,
    val externalErrorMessage: List<String>,
    val externalErrorSummary: List<String>,
    val status: String,
    val verificationCountryID: String,
    val verificationRegionISOCode: String
)
