package app.compose.lambdas

import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import app.more.MoreMenuItem
import com.va.lottery.feature.login.LoginViewModel
import com.va.lottery.feature.promos.PromoDetailFragment

/** No-arg callbacks selected by kind. */
class ChallengeActionCallback(
    val kind: Int,
    val target: Any,
    val argument: Any
) : () -> Any? {
    /**
     * The kind fixes how target and argument are cast, so a pair that does not match its kind
     * throws ClassCastException. Kinds 0 to 2 return Unit.
     */
    override fun invoke(): Any? = when (kind) {
        // Forgot-password tap: sends the analytics.
        0 -> {
            (target as LoginViewModel).sendTapForgotPasswordAnalytics(argument as String)
            Unit
        }

        /** Passes on a new menu item built from the main menu item of the given one. */
        1 -> {
            val item = argument as MoreMenuItem
            val main = item.mainMenuItem
            // Title and icon come from the main item, not the given one, and the main item becomes
            // the new item's main item.
            val rebuilt = MoreMenuItem(main.titleRes, main.iconRes, false, main)
            (target as (MoreMenuItem) -> Unit).invoke(rebuilt)
            Unit
        }

        /** PromoDetailFragment: dismisses its dialog, then clears the state flag. */
        2 -> {
            val dialog = target as PromoDetailFragment
            // onDismiss runs only when the fragment has a dialog; the flag is cleared either way.
            dialog.getDialog()?.let { dialog.onDismiss(it) }
            (argument as MutableState<Boolean>).value = false
            Unit
        }

        // Recomposer's own recomposition step: only the Recomposer reaches its pending sets, and it
        // runs it itself.
        else -> throw UnsupportedOperationException("recompose of ${argument as ControlledComposition}")
    }
}
