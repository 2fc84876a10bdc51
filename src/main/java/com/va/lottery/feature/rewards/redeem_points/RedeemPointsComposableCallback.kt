/*
 * Runs the given callback only when the flag is true; otherwise does nothing.
 */
package com.va.lottery.feature.rewards.redeem_points

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.invokeCallback(
    invokeCallback: Boolean,
    callback: () -> Unit
) {
    if (invokeCallback) {
        callback()
    }
}
