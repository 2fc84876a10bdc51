/*
 * Animates alpha to 0 when hidden is true and to 1 otherwise, over 200 ms with linear easing,
 * suspending until it finishes.
 */
package com.va.lottery.view.header.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun accountInfoRowAlphaAnimation(
    alpha: Animatable<Float, AnimationVector1D>,
    hidden: Boolean
) {
    // A new animateTo call on the same Animatable cancels the one already running.
    alpha.animateTo(
        targetValue = if (hidden) 0f else 1f,
        animationSpec = tween(durationMillis = 200, easing = LinearEasing),
    )
}
