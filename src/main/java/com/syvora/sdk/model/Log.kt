/*
 * Mutable record of one log entry, where only playerId may be null.
 */
package com.syvora.sdk.model

internal data class Log(
    var clientTimeStamp: String,
    var logLevel: String,
    var code: Int,
    var message: String,
    var playerId: String?,
    var className: String,
    var methodName: String
)
