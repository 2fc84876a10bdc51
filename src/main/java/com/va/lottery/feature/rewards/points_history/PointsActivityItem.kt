/*
 * Draws one row of a lazy list of point activities. It takes the activity at the given index, gets
 * its UI type from the state's activityUiType, and draws the row.
 */
package com.va.lottery.feature.rewards.points_history

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rewards.points.PointActivity
import app.rewards.points.PointsHistoryUiState

class PointsActivityItem(
    private val list: ArrayList<PointActivity>,
    private val state: PointsHistoryUiState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within the list, or the ArrayList lookup throws
        // IndexOutOfBoundsException.
        val item = list[index]
        DisplayActivityList(item, state.activityUiType(item.type))
        // The gap follows the row, so the last row also ends with a 12 dp gap.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
