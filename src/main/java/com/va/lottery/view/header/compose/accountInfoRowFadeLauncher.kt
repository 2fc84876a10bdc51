/*
 * Starts two separate coroutines so alpha and secondaryAlpha fade together in opposite directions:
 * when hidden is true, alpha goes to 1 while secondaryAlpha goes to 0.
 */
package com.va.lottery.view.header.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun accountInfoRowFadeLauncher(
    scope: CoroutineScope,
    alpha: Animatable<Float, AnimationVector1D>,
    hidden: Boolean,
    secondaryAlpha: Animatable<Float, AnimationVector1D>,
) {
    scope.launch { accountInfoRowAlphaFadeIn(alpha, hidden) }
    scope.launch { accountInfoRowSecondaryAlphaFadeOut(secondaryAlpha, hidden) }
}
