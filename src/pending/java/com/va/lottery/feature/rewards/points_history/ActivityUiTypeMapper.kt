package com.va.lottery.feature.rewards.points_history

import com.va.lottery.data.api.loyalty.model.ActivityType

class ActivityUiTypeMapper(
    private val viewModel: PointsHistoryViewModel,
) : ((ActivityType) -> PointActivityUiType) {
    /**
     * Every call goes straight to the view model. Nothing is cached here.
     */
    override fun invoke(p1: ActivityType): PointActivityUiType {
        return viewModel.getActivityUiType(p1)
    }
}
