/*
 * Draws a day header item in a lazy list, using the month, group and day given at construction.
 */
package com.va.lottery.feature.rewards.points_history

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rewards.points.PointsDay
import app.rewards.points.PointsHistoryGroup
import app.rewards.points.PointsMonth

class PointsDetailSpacedItem(
    private val month: PointsMonth,
    private val group: PointsHistoryGroup,
    private val day: PointsDay,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The gap goes before the header, so it separates this day from the rows above it rather
        // than from its own rows below.
        Spacer(Modifier.height(16.dp))
        DisplayDayHeader(month, group, day)
    }
}
