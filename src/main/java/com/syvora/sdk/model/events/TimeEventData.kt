/*
 * Wraps one server time value, kept as an unparsed String.
 */
package com.syvora.sdk.model.events

data class TimeEventData(
    val serverTime: String,
)
