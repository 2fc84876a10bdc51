package app.compose.lambdas

import android.content.Context

import androidx.compose.runtime.MutableState

import app.helpers.vibratePattern

class OtpDigitsOnlyHandler(
    private val enabled: Boolean,
    private val context: Context,
    private val codeState: MutableState<String>,
    private val onCodeComplete: (String) -> Unit
) : (String) -> Unit {

    /**
     * Non-digits are dropped and at most six digits are kept. For example, "12a34 5678" becomes
     * "123456", which then reaches onCodeComplete.
     */
    override fun invoke(newValue: String) {
        // Input is ignored unless this flag is set.
        if (!enabled) return
        // Filter digits and take max 6
        val digits = buildString {
            for (c in newValue) if (c.isDigit()) append(c)
        }.take(6)
        // Update the code state
        codeState.value = digits
        // Vibrates on every accepted change, even when the filtered digits are unchanged.
        vibratePattern(context, 1)
        if (digits.length == 6) {
            onCodeComplete.invoke(digits)
            codeState.value = digits
        }
    }
}
