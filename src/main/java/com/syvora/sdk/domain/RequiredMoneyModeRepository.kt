package com.syvora.sdk.domain

/**
 * Whether a game waits to be switched to money mode once the player has logged in.
 */
interface RequiredMoneyModeRepository {
    fun load(): Boolean
    fun request()
    fun clear()
}
