/*
 * Models the stages and outcomes of a geolocation request as a closed hierarchy. Stateless objects
 * mark progress, data classes carry a cached result, a raw SDK string or a server response, and
 * failures share a sealed Error base. Because both levels are sealed, a `when` over GeoLocation
 * can be checked for exhaustiveness.
 */
package com.syvora.sdk.model

sealed interface GeoLocation {
    object Idle : GeoLocation

    object Started : GeoLocation

    object PermissionGranted : GeoLocation

    data class Cashed(
        val data: GeoLocationCashResponse,
    ) : GeoLocation

    data class SdkResponse(val data: String) : GeoLocation

    data class ServerResponse(
        val data: GeolocationResponse,
    ) : GeoLocation

    /**
     * Each subclass passes its own message and code up as msg and errCode, so a handler can read
     * any error through this base without knowing its subtype.
     */
    sealed class Error(
        val msg: String,
        val errCode: Int,
    ) : GeoLocation

    data class NoPermissionError(val message: String, val code: Int) : Error(message, code)

    data class PermissionDeniedError(val message: String, val code: Int) : Error(message, code)

    data class InProgressError(val message: String, val code: Int) : Error(message, code)

    data class ClientError(val message: String, val code: Int) : Error(message, code)

    data class NetworkError(val message: String, val code: Int) : Error(message, code)

    data class GooglePlayError(val message: String, val code: Int) : Error(message, code)

    data class UnexpectedError(val message: String, val code: Int) : Error(message, code)

    data class BackgroundError(val message: String, val code: Int) : Error(message, code)

    object MessageShown : GeoLocation
}
