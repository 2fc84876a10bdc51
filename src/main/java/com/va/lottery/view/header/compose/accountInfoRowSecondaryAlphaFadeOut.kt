/*
 * Animates alpha to 0 when hidden is true and to 1 otherwise, over 200 ms linearly; for the same
 * flag it moves opposite to accountInfoRowAlphaFadeIn.
 */
package com.va.lottery.view.header.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun accountInfoRowSecondaryAlphaFadeOut(
    alpha: Animatable<Float, AnimationVector1D>,
    hidden: Boolean
) {
    alpha.animateTo(
        targetValue = if (hidden) 0f else 1f,
        animationSpec = tween(durationMillis = 200, easing = LinearEasing),
    )
}
