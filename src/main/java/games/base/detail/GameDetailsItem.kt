/*
 * Holds one label and value pair shown as a game detail.
 */
package games.base.detail

data class GameDetailsItem(
    val label: String,
    val value: String
)
