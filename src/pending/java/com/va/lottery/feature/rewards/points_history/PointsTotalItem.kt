package com.va.lottery.feature.rewards.points_history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import points.PointsHistoryState
import java.math.BigDecimal

class PointsTotalItem(
    private val state: PointsHistoryState,
) : (@Composable LazyItemScope.() -> Unit) {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // A null expiringPoints is shown as zero rather than hiding the row.
        displayPointsExpiring(state.expiringPoints ?: BigDecimal(0))
    }
}
