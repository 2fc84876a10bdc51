package app.loyalty.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.va.lottery.feature.loyalty.tiers.TierTabsSelector
import rewards.RewardsTier

// Content of the loyalty tiers card: tier tabs, a divider, a spacer and the
// tier pager.
class LoyaltyTiersContent(
    private val tiers: List<RewardsTier>,
    private val onTierSelected: (Int) -> Unit,
    private val pagerState: PagerState,
    private val selectedIndex: MutableIntState,
    private val pageContent: ComposableLambda,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Read once per recomposition. The callback writes selectedIndex, which recomposes the
            // tabs with the new selection.
            val localSelectedIndex = selectedIndex.intValue
            // Keyed on onTierSelected only, so a new listener rebuilds the callback. selectedIndex
            // is fixed for this instance and is not a key.
            val callback = remember(onTierSelected) {
                { newIndex: Int ->
                    selectedIndex.intValue = newIndex
                    onTierSelected(newIndex)
                }
            }

            TierTabsSelector(
                null,
                tiers,
                localSelectedIndex,
                callback,
            )

            HorizontalDivider()
            Spacer(Modifier.height(16.dp))

            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .heightIn(max = 800.dp)
                    .animateContentSize(),
            ) {
                // Each page shows its own page index, in the same order as tiers. The tab callback
                // never touches pagerState, so scrolling and tab selection stay independent here.
                pageContent.invoke(it, currentComposer, 0)
            }
        }
    }
}
