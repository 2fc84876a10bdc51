/*
 * Maps a pager page index to its content for the tabbed rewards layout. Page 0 shows the
 * fragment's home content, page 1 shows the earn-points screen, and any other index shows an empty
 * column.
 */
package com.va.lottery.feature.rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.va.lottery.feature.rewards.earn_points.EarnPointsScreen

class PagerPageContent(val fragment: RewardsFragment) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: PagerScope, page: Int) {
        when (page) {
            0 -> fragment.HomeScreenContent()
            // Both callbacks write the fragment's selectedIndex, which moves the pager; the first
            // always returns to page 0.
            1 -> EarnPointsScreen(
                true,
                { fragment.selectedIndex.intValue = 0 },
                { index -> fragment.selectedIndex.intValue = index }
            )
            else -> {
                // Empty content for other pages
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                }
            }
        }
    }
}
