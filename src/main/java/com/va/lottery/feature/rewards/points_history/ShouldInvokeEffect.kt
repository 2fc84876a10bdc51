/*
 * A suspend function, usable as an effect body, that calls onComplete on each run only if
 * shouldInvoke was true when it was built. Otherwise it does nothing.
 */
package com.va.lottery.feature.rewards.points_history

import kotlinx.coroutines.CoroutineScope

class ShouldInvokeEffect(
    private val shouldInvoke: Boolean,
    private val onComplete: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (shouldInvoke) {
            onComplete()
        }
    }
}
