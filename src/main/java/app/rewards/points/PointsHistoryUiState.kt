package app.rewards.points

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.va.lottery.R
import com.va.lottery.data.api.loyalty.model.ActivityType
import com.va.lottery.feature.loyalty.LoadingIndicator
import com.va.lottery.feature.rewards.points_history.ActivityTypeUIModel
import com.va.lottery.feature.rewards.points_history.PointsDetailSpacedItem
import com.va.lottery.feature.rewards.points_history.PointsHeaderItem
import com.va.lottery.feature.rewards.points_history.PointsActivityItem
import com.va.lottery.feature.rewards.points_history.PointsHistoryState
import com.va.lottery.feature.rewards.points_history.PointsHistoryStatusItem
import com.va.lottery.feature.rewards.points_history.PointsListSpacedItem
import com.va.lottery.feature.rewards.points_history.PointsTotalItem
import java.math.BigDecimal

/**
 * Everything the points history list draws: the balance card ([points], [cardAction] = redeem),
 * the points expiring, the history [groups] once [loadingState] has left LOADING, and, while
 * [showStatus] (more pages exist), a status row for the next page ([isLoading]) with a button
 * that asks [loadMore] for it.
 */
class PointsHistoryUiState(
    val listState: LazyListState,
    val points: BigDecimal?,
    val expiringPoints: BigDecimal?,
    val cardAction: () -> Unit,
    val groups: List<PointsHistoryGroup>,
    val loadingState: PointsHistoryState,
    val activityUiType: (ActivityType) -> ActivityTypeUIModel,
    val loadMore: (Boolean) -> Unit,
    val showStatus: Boolean,
    val isLoading: PointsHistoryState,
) {
    /**
     * List order is fixed: header, total, then either one loading placeholder or the full history
     * with an end placeholder, and the status row last when requested. Each month row comes before
     * that month's day rows, and each day row before its activities.
     */
    fun handle(scope: LazyListScope) {
        val state = this
        scope.item { PointsHeaderItem(state).invoke(this) }
        scope.item { PointsTotalItem(state).invoke(this) }
        if (loadingState == PointsHistoryState.LOADING) {
            scope.item(content = PointsHistoryPlaceholders.loadingPlaceholder)
        } else {
            groups.forEach { group ->
                group.months.forEach { month ->
                    scope.item { PointsListSpacedItem(month, group).invoke(this) }
                    month.days.forEach { day ->
                        scope.item { PointsDetailSpacedItem(month, group, day).invoke(this) }
                        val activities = ArrayList(day.activities)
                        scope.items(activities.size) { index -> PointsActivityItem(activities, state).invoke(this, index) }
                    }
                }
            }
            scope.item(content = PointsHistoryPlaceholders.endPlaceholder)
        }
        if (showStatus) {
            scope.item { PointsHistoryStatusItem(state).invoke(this) }
        }
    }
}

/** The fixed rows of the points history list. */
object PointsHistoryPlaceholders {
    val loadingPlaceholder: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
            LoadingIndicator()
        }
    }

    val endPlaceholder: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }

    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.points_history_load_more))
    }
}
