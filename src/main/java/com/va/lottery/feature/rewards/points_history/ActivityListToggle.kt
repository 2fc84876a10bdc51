/*
 * Turns each Boolean it receives into a getActivityList call on the view model.
 */
package com.va.lottery.feature.rewards.points_history

class ActivityListToggle(
    private val viewModel: PointsHistoryViewModel,
) : ((Boolean) -> Unit) {
    override fun invoke(p1: Boolean) {
        viewModel.getActivityList(p1)
    }
}
