/*
 * Runs the action only when at least 1000 ms have passed since the last accepted click.
 */
package ui.common

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val action: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0
    private val debounceMillis: Int = 1000

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceMillis) return
        // Only accepted clicks reset the window, so rapid taps cannot extend it.
        lastClickTime = SystemClock.elapsedRealtime()
        action(v)
    }
}
