/*
 * Holds three animated floats for one heart's x/y offset and alpha, plus its fixed size and start
 * delay in milliseconds.
 */
package app.compose.content

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

data class HeartAnimationState(
    val offsetX: Animatable<Float, AnimationVector1D>,
    val offsetY: Animatable<Float, AnimationVector1D>,
    val alpha: Animatable<Float, AnimationVector1D>,
    val size: Int,
    val delayMs: Long
)
