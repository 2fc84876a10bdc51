package games.base.detail

/**
 * What a game detail sheet's buttons ask its fragment to do (ScratcherGameDetailFragment
 * .handleGameDetailAction).
 */
sealed interface GameDetailAction {
    /** Opens the scratch demo of the example ticket. */
    data object ShowDemo : GameDetailAction

    /** Opens the ticket scanner. */
    data object ScanTicket : GameDetailAction

    /** Opens the game's how-to-play page in the in-app web view. */
    data object BackEvent : GameDetailAction

    /** Opens the retailer search. */
    data object RetailerLocator : GameDetailAction
}
