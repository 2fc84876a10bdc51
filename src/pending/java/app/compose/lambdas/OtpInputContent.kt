/*
 * Renders an OTP field's decoration as otpBoxes, passing along the enabled flag, the paddings, the
 * modifier and the current error and code values.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.va.lottery.feature.login.composables.otpBoxes

class OtpInputContent(
    private val enabled: Boolean,
    private val horizontalPadding: Float,
    private val verticalPadding: Float,
    private val modifier: Modifier,
    private val showError: MutableState<Boolean>,
    private val codeValue: MutableState<String>
) {

    // The inner text field is not rendered; the boxes show the code instead.
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // Reading both MutableState values during composition makes this content recompose
        // whenever the error flag or the code changes.
        otpBoxes(
            enabled,
            showError.value,
            codeValue.value,
            horizontalPadding,
            verticalPadding,
            modifier
        )
    }
}
