/*
 * Animates the activity window's screen brightness toward full or back to system control, and
 * emits a relative-time label such as "3 minutes ago" as a flow.
 */
package com.va.lottery.utils

import android.animation.ValueAnimator
import android.app.Activity
import app.helpers.BrightnessAnimatorListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun Activity.setScreenBrightnessAnimated(bright: Boolean) {
    // Any exception here is swallowed silently.
    try {
        val startBrightness = window.attributes.screenBrightness
        // -1 hands control of the brightness back to the system
        val endBrightness = if (bright) 1f else -1f
        val valueAnimator = ValueAnimator.ofFloat(startBrightness, endBrightness).apply {
            duration = 350
            addUpdateListener(BrightnessAnimatorListener(this@setScreenBrightnessAnimated))
        }
        valueAnimator.start()
    } catch (_: Exception) {}
}
fun getTimeElapsedString(
    time: Long
): Flow<String> = flow {
    // Emits once per second until the collector cancels.
    while (true) {
        val difference = (System.currentTimeMillis() - time) / 1000
        val minutes = difference / 60
        val hours = minutes / 60
        val days = hours / 24

        fun formatElapsed(value: Int, unit: String) = "$value $unit${if (value > 1) "s" else ""} ago"

        // The largest nonzero unit wins: 3,700 seconds give 61 minutes and 1 hour, so "1 hour
        // ago"; future times give negative seconds.
        emit(formatElapsed(days.toInt(), "day").takeIf { days > 0 }
            ?: formatElapsed(hours.toInt(), "hour").takeIf { hours > 0 }
            ?: formatElapsed(minutes.toInt(), "minute").takeIf { minutes > 0 }
            ?: formatElapsed(difference.toInt(), "second"))

        delay(1000)
    }
}
