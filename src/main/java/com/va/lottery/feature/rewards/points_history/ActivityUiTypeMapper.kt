/*
 * Exposes the view model's getActivityUiType as a plain function from ActivityType to
 * ActivityTypeUIModel, returning its result unchanged.
 */
package com.va.lottery.feature.rewards.points_history

import com.va.lottery.data.api.loyalty.model.ActivityType

class ActivityUiTypeMapper(
    private val viewModel: PointsHistoryViewModel,
) : ((ActivityType) -> ActivityTypeUIModel) {
    override fun invoke(p1: ActivityType): ActivityTypeUIModel {
        return viewModel.getActivityUiType(p1)
    }
}
