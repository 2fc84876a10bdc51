/*
 * Shows the expiring points figure as a list item by passing the state's expiringPoints to
 * PointsExpiringComposable.
 */
package com.va.lottery.feature.rewards.points_history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.rewards.points.PointsHistoryUiState
import java.math.BigDecimal

class PointsTotalItem(
    private val state: PointsHistoryUiState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A null expiringPoints shows as zero, so the item is still drawn.
        PointsExpiringComposable(state.expiringPoints ?: BigDecimal(0))
    }
}
