package app.dialogs

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.va.lottery.feature.winning_numbers.history.WinningNumbersHistoryFragment

// Mode 0 pads a bottom sheet by the bottom inset; any other mode hands the insets to the winning numbers history screen
class WindowInsetsListener(
    private val target: Any,
    private val mode: Int
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (mode) {
            0 -> {
                val systemInsets = insets.getInsets(527)
                // In mode 0 the target must be a ViewGroup, or this cast throws
                // ClassCastException.
                val sheet = target as ViewGroup
                sheet.setPaddingRelative(sheet.paddingStart, sheet.paddingTop, sheet.paddingEnd, systemInsets.bottom)
                // Returning CONSUMED stops these insets from being dispatched further to the
                // sheet's children.
                return WindowInsetsCompat.CONSUMED
            }
            else -> return WinningNumbersHistoryFragment.applyWindowInsets(
                target as WinningNumbersHistoryFragment,
                v,
                insets
            )
        }
    }
}
