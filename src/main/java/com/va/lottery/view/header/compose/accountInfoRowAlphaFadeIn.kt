/*
 * Moves alpha opposite to accountInfoRowAlphaAnimation, to 1 when hidden is true and to 0
 * otherwise, over 200 ms linearly.
 */
package com.va.lottery.view.header.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun accountInfoRowAlphaFadeIn(
    alpha: Animatable<Float, AnimationVector1D>,
    hidden: Boolean
) {
    // Suspends until the target is reached or the coroutine is cancelled.
    alpha.animateTo(
        targetValue = if (hidden) 1f else 0f,
        animationSpec = tween(durationMillis = 200, easing = LinearEasing),
    )
}
