/*
 * Gathers the screen's list inputs into one PointsHistoryUiState and renders pointsHistoryContent
 * with it. The class only stores the values it is constructed with, and invoke runs as a
 * composable that reads them each time it is composed.
 */
package com.va.lottery.feature.rewards.points_history

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.rewards.points.PointsHistoryGroup
import app.rewards.points.PointsHistoryUiState
import java.math.BigDecimal

/**
 * viewModel is kept only so its getActivityUiType and getActivityList functions can be passed as
 * references into the UI state.
 */
class PointsHistoryListContent(
    private val listState: LazyListState,
    private val totalPoints: BigDecimal?,
    private val pendingPoints: BigDecimal?,
    private val onRetry: () -> Unit,
    private val activities: List<PointsHistoryGroup>,
    private val state: PointsHistoryState,
    private val viewModel: PointsHistoryViewModel,
    private val isLoading: Boolean,
    private val uiState: PointsHistoryState
) {
    /**
     * The method references are bound to the viewModel held here, so the UI state calls back into
     * that same instance.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // A new PointsHistoryUiState is built on every composition; arguments are positional, so
        // their order must match its constructor.
        pointsHistoryContent(
            PointsHistoryUiState(
                this.listState,
                this.totalPoints,
                this.pendingPoints,
                this.onRetry,
                this.activities,
                this.state,
                viewModel::getActivityUiType,
                viewModel::getActivityList,
                isLoading,
                uiState
            )
        )
    }
}
