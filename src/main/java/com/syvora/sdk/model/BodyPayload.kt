/*
 * Groups the request body shapes under one sealed type, so code that takes a BodyPayload can match
 * every subclass exhaustively with when.
 */
package com.syvora.sdk.model

import com.google.gson.JsonArray

// bodies
sealed class BodyPayload {

    data class NativeProviderData(
        val latitude: Double,
        val longitude: Double,
        val accuracy: Float,
    ) : BodyPayload()

    /**
     * Only providerData has to be given; the other three fields fall back to their defaults when
     * omitted.
     */
    data class GeoLocationBody(
        val providerCode: Int = 0,
        val providerData: String,
        val providerMessage: String = "string",
        val recurOnHoldPurchaseSubscriptions: Boolean = true
    ) : BodyPayload()

    data class LogsBody(
        var machineId: String,
        var appVersion: String,
        var deviceId: String,
        var clientMessages: JsonArray,
    ) : BodyPayload()

    data class PlayerInfoBody(
        var playerId: String,
    ) : BodyPayload()
}
