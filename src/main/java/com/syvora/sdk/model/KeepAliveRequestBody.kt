/*
 * Holds the player id as the keep-alive request's only, mutable field.
 */
package com.syvora.sdk.model

data class KeepAliveRequestBody(
    var playerId: String,
)
