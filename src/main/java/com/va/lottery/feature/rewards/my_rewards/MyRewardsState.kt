package com.va.lottery.feature.rewards.my_rewards

/** Where a my rewards tab stands: loading, listing, nothing to list, or failed. */
enum class MyRewardsState {
    LOADING,
    SUCCESS,
    EMPTY,
    ERROR,
}
