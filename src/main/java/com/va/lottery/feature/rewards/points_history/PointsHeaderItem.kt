/*
 * Draws the top of the points history list: a loyalty background image 350 dp tall, with the
 * points card and loyalty coins drawn over it from 100 dp below the top. A Box stacks its
 * children, so the inner Box overlaps the image instead of following it.
 */
package com.va.lottery.feature.rewards.points_history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.va.lottery.feature.loyalty.LoyaltyBackgroundImage
import app.rewards.points.PointsHistoryUiState
import java.math.BigDecimal

class PointsHeaderItem(
    private val state: PointsHistoryUiState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxSize(),
        ) {
            LoyaltyBackgroundImage(350.dp)
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.padding(top = 100.dp),
            ) {
                // A null points value shows as zero. Both children of this Box sit at its top
                // start and are drawn on top of each other.
                DisplayPointsCard(state.points ?: BigDecimal.ZERO, state.cardAction)
                DisplayLoyaltyCoins()
            }
        }
    }
}
