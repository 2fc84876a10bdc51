package com.va.lottery.feature.rewards

import com.va.lottery.data.domain.dashboard.DashboardRewardItem

/**
 * Effect body of RewardDetailBottomContentComposable: passes the shown reward item
 * to the view model.
 */
class RewardDetailBottomContentUpdate(
    private val viewModel: RewardsViewModel,
    private val rewardItem: DashboardRewardItem
) {

    suspend fun invokeSuspend() {

        // Passes the item this instance was built with; showing a different item needs a new
        // instance.
        viewModel.updateRewardDetailState(rewardItem)

    }
}
