package com.syvora.sdk.model

/**
 *  Response after keep-alive call.
 *  @property ipChange - is ip changed during call KeepAlive.
 */
data class KeepAliveResponse(
    val ipChange: Boolean?,
)
