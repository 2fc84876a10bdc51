/*
 * Draws a month header item in a lazy list: a 16 dp spacer, then DisplayMonthHeader for the month
 * and group it holds.
 */
package com.va.lottery.feature.rewards.points_history

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rewards.points.PointsHistoryGroup
import app.rewards.points.PointsMonth

class PointsListSpacedItem(
    private val month: PointsMonth,
    private val group: PointsHistoryGroup,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // This is the same 16 dp lead-in the day header uses, so month and day headers are spaced
        // alike.
        Spacer(Modifier.height(16.dp))
        DisplayMonthHeader(month, group)
    }
}
