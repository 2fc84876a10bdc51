package com.va.lottery.feature.rewards.points_history

import androidx.compose.animation.b_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.rewards.points.PointsDay
import app.rewards.points.PointsHistoryGroup
import app.rewards.points.PointsMonth

class PointsDetailSpacedItem(
    private val month: PointsMonth,
    private val group: PointsHistoryGroup,
    private val day: PointsDay,
) : (@Composable LazyItemScope.() -> Unit) {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Same order as the month item: this call runs first, then the day header for month, group
        // and day.
        b_2.h(16, Modifier)
        displayDayHeader(month, group, day)
    }
}
