/*
 * Starts accountInfoRowAlphaAnimation in a new coroutine on scope and returns at once, without
 * waiting for the fade to end.
 */
package com.va.lottery.view.header.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun accountInfoRowAlphaLauncher(
    scope: CoroutineScope,
    alpha: Animatable<Float, AnimationVector1D>,
    hidden: Boolean
) {
    scope.launch {
        accountInfoRowAlphaAnimation(alpha, hidden)
    }
}
