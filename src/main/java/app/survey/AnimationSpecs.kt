package app.survey

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

/**
 * Centralize animation specifications intended to be used in the survey feature.
 * This object contains pre-defined animation specs such as bouncy spring animations,
 * slow tween animations, and ease-in-out tween animations.
 */
object AnimationSpecs {
    /**
     * A damping ratio below 1 overshoots and bounces before settling, and the low stiffness makes
     * it slow.
     */
    val bouncySpec = spring<Float>(stiffness = Spring.StiffnessLow, dampingRatio = 0.6f)
    val slowTween = tween<Float>(durationMillis = 1200)
    /**
     * Typed for Int values, unlike the two Float specs above.
     */
    val easeInOutTween = tween<Int>(durationMillis = 1000, easing = EaseInOut)
}
