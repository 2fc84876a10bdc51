package com.va.lottery.data.domain.dashboard

/** What a reward screen does once it opens: nothing, show the reward, or enter it. */
enum class RewardActionType {
    NONE,
    VIEW_REWARD,
    ENTER_REWARD,
}
