package com.syvora.sdk.domain

/**
 * Interface that a game launcher must implement for launching a session of a game.
 */
interface GameController {

    /**
     * Launches the game.
     */
    fun startGame()
}
