package com.syvora.sdk.domain

/**
 * Asks the SDK server for the player's balance; the answer arrives as a balance event.
 */
interface RemoteBalanceRepository {
    fun request()
}
