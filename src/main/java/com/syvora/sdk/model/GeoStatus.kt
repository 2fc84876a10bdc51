/*
 * Three compile-time status strings, inlined as constants wherever they are used.
 */
package com.syvora.sdk.model

/**
 *  Geolocation status constants
 */
object GeoStatus {

    const val undetermined = "Undetermined"
    const val verifiedNotOK = "VerifiedNotOK"
    const val verifiedOK = "VerifiedOK"
}
