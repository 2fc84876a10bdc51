/*
 * Forces the scanner overlay to redraw while a ValueAnimator runs, once registered as that
 * animator's update listener.
 */
package app.prironia

import android.animation.ValueAnimator
import com.va.lottery.feature.ticket_scanner.ScannerOverlayView

class ScannerAnimationListener(val overlay: ScannerOverlayView) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Redraw the overlay on every animation frame
        overlay.invalidate()
    }
}
