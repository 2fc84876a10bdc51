/*
 * Verification state: an untyped restriction list plus time-to-verification and status as raw
 * strings.
 */
package com.syvora.sdk.model.events

data class VerificationUpdateEventData(
    val playerRestrictions: List<Any>,
    val timeToVerification: String,
    val verificationStatus: String,
)
