/*
 * Animates heightOffset to fraction times heightOffsetLimit over 150 ms, then clears isAnimating.
 */
package com.va.lottery.view.header.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

suspend fun settleHeightOffset(
    heightOffset: MutableFloatState,
    fraction: Float,
    heightOffsetLimit: Float,
    isAnimating: MutableState<Boolean>
) {
    // Each frame writes the value back, so fraction 1 with limit 120 ends at 120.
    Animatable(heightOffset.floatValue).animateTo(fraction * heightOffsetLimit, tween(150, 0, LinearEasing)) {
        heightOffset.floatValue = value
    }
    // Skipped if the coroutine is cancelled mid-animation.
    isAnimating.value = false
}
