package app.helpers

import android.animation.ValueAnimator
import android.app.Activity

/** Sets the activity window's brightness to each animated value (-1 hands it back to the system). */
class BrightnessAnimatorListener(private val activity: Activity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val window = activity.window
        window.attributes = window.attributes.apply { screenBrightness = animation.animatedValue as Float }
    }
}
