/*
 * Shows uiState.offersList as one earn-points card inside a lazy list item, with onOfferClick as
 * its navigation action.
 */
package earnpoints

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.va.lottery.R

class OffersItemContent(
    private val uiState: EarnPointsUiState,
    private val onOfferClick: (EarnPointsAction) -> Unit,
) {
    /**
     * Title and subtitle are passed by position.
     */
    @Composable
    fun LazyItemScope.Content() = earnPointsCard(
        R.string.my_account_earnpoints_offers_tile_item,
        R.string.my_account_earnpoints_offers_tile_subtitle,
        uiState.offersList,
        navigationAction = onOfferClick,
    )
}
