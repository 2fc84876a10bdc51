/*
 * Immutable snapshot of the login screen state. Every field has a default, so LoginUiState() is
 * the blank start: an empty form, a disabled login button, a hidden password, no OTP attempts and
 * resend enabled.
 */
package app.login.ui

import com.va.lottery.feature.login.PasswordFieldButtonType
import com.va.lottery.model.OneTimePasswordMessageProvider
import com.va.lottery.view.ButtonState

data class LoginUiState(
    val username: String = "",
    val password: String = "",
    val loginChallengeOtpCodeAttempt: Int = 0,
    val loginButtonState: ButtonState = ButtonState.DISABLED,
    val isChallengeLoading: Boolean = false,
    val passwordFieldType: PasswordFieldButtonType = PasswordFieldButtonType.HIDDEN,
    val showPostLoginPopup: Boolean = false,
    val isResendCodeActive: Boolean = true,
    val lastFourPhoneDigits: String? = null,
    val otpMessageProvider: OneTimePasswordMessageProvider? = null,
    val wasBiometric: Boolean = false,
)
