/*
 * Only when the flag is set, updates the draw type and then resets the browser callbacks.
 */
package com.va.lottery.feature.rewards.my_rewards

internal suspend fun runCallbacksIfShouldRun(
    shouldUpdateDrawType: Boolean,
    updateDrawType: () -> Unit,
    resetBrowserCallbacks: () -> Unit,
) {
    if (shouldUpdateDrawType) {
        updateDrawType()
        resetBrowserCallbacks()
    }
}
