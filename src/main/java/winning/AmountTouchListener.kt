package winning

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** The counter's list only plays its animation: touches are consumed, so it cannot be scrolled by hand. */
class AmountTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = true
}
