package com.va.lottery.feature.rewards

/** Where a section of the rewards screens stands: nothing asked yet, loading, shown, or failed. */
enum class RewardsState {
    EMPTY,
    LOADING,
    SUCCESS,
    ERROR,
}
