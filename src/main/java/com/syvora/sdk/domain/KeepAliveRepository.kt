package com.syvora.sdk.domain

/**
 * Starts and stops the periodic session keep-alive request.
 */
interface KeepAliveRepository {
    fun start()
    fun stop()
}
