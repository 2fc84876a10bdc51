/*
 * Wraps the game-tile section so a lazy list item can show one earn-points card holding every
 * EarnPointsGameTiles value, with onTileClick as its navigation action.
 */
package earnpoints

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.va.lottery.R
import com.va.lottery.feature.rewards.earn_points.EarnPointsGameTiles

class GameTilesItemContent(
    private val onTileClick: (EarnPointsAction) -> Unit,
) {
    /**
     * Entries come from the enum's values, in declaration order.
     */
    @Composable
    fun LazyItemScope.Content() = earnPointsCard(
        title = R.string.my_account_earnpoints_earn_tile_item,
        subtitle = R.string.my_account_earnpoints_earn_tile_subtitle,
        navigationAction = onTileClick,
        cardList = EarnPointsGameTiles.values().toList(),
    )
}
