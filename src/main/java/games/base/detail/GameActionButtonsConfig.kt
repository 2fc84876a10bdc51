/*
 * Groups a game's action buttons into primary, secondary and additional lists.
 */
package games.base.detail

data class GameActionButtonsConfig(
    val primaryActions: List<GameActionButton>,
    val secondaryActions: List<GameActionButton>,
    val additionalActions: List<GameActionButton>
)
