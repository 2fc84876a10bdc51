/*
 * Draws the one-time-password step of a login challenge from a LoginUiState: an email or phone
 * version of the title, description and resend hint, an OTP input, and a resend text button. Each
 * entered code reaches onChallengeResponse through an OtpSubmitAdapter that is remembered per
 * callback. The input is disabled while isChallengeLoading is true. The isResendCodeActive flag
 * drives two things at once: when it is false, a divider and hint sit above a disabled button;
 * when it is true, they are hidden and the button calls resendOtpCode. TwoColorDivider draws that
 * divider as two weighted spacers in a row.
 */
package app.compose.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.login.ui.LoginUiState
import app.theme.AppTypography
import app.theme.ColorPalette

import com.va.lottery.R
import com.va.lottery.feature.login.composables.LoginChallengeOtpInputComposable
import com.va.lottery.model.OneTimePasswordMessageProvider

/**
 * The screen reads only uiState and the two callbacks and keeps no state of its own besides the
 * scroll position and the remembered submit adapter, so every visible change arrives as a new
 * uiState.
 */
@Composable fun LoginChallengeOneTimePassword(
    resendOtpCode: () -> Unit,
    uiState: LoginUiState,
    onChallengeResponse: (Any?) -> Unit
) {
    // Any provider other than EMAIL, null included, gets the phone wording.
    val showEmailTitles = uiState.otpMessageProvider == OneTimePasswordMessageProvider.EMAIL
    val lastFourPhoneDigits = uiState.lastFourPhoneDigits
    val titleRes = if (showEmailTitles) R.string.title_login_challenge_3 else R.string.title_login_challenge_2
    // Only the phone strings go through String.format with lastFourPhoneDigits, so their
    // placeholder is filled; the email strings are shown as they are.
    val title = if (showEmailTitles) stringResource(titleRes) else stringResource(titleRes).format(lastFourPhoneDigits)
    val descriptionRes = if (showEmailTitles) R.string.description_login_otp_email else R.string.description_login_otp_phone
    val description = if (showEmailTitles) stringResource(descriptionRes) else stringResource(descriptionRes).format(lastFourPhoneDigits)
    val resendCodeString = if (showEmailTitles) stringResource(R.string.resend_code_email) else stringResource(R.string.resend_code_phone)
    // Remembered so the scroll position survives recomposition; verticalScroll comes before
    // padding in the chain below, so the 40 dp side padding lies inside the scrolled content.
    val scrollState = rememberScrollState()
    Column (
        modifier = Modifier.background(Color.White).fillMaxSize().verticalScroll(scrollState).padding(horizontal = 40.dp).testTag("otpLayout"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Text(
                modifier = Modifier.fillMaxWidth().testTag("otpTitleText").semantics { contentDescription = "otpTitleText"},
                text = title,
                style = AppTypography.displayLarge.headlineLarge.copy(color = ColorPalette.paletteColor21)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                modifier = Modifier.testTag("otpBodyText"),
                text = description,
                style = AppTypography.displayLarge.bodyMedium.copy(color = ColorPalette.paletteColor06)
            )
            Spacer(modifier = Modifier.height(24.dp))
            val submitCode = remember(onChallengeResponse) { OtpSubmitAdapter(onChallengeResponse, 0) }
            LoginChallengeOtpInputComposable(uiState.loginChallengeOtpCodeAttempt, !uiState.isChallengeLoading, onOtpEntered = { submitCode(it) })
            Spacer(modifier = Modifier.height(16.dp))
            if (!uiState.isResendCodeActive) {
                // Shown only while resending is not yet allowed; with the default firstWeight of
                // 0.2 the first color takes a fifth of the width and the second color the rest.
                TwoColorDivider(ColorPalette.paletteColor19, ColorPalette.paletteColor09)
                Spacer(modifier = Modifier.height(16.dp))
                Text(modifier = Modifier.testTag("resendCodeText"), text = resendCodeString, style = AppTypography.headlineSmall.bodySmall)
                Spacer(modifier = Modifier.height(12.dp))
            }
            TextButton(
                modifier = Modifier.align(Alignment.Start).testTag("resendCodeButton"),
                enabled = uiState.isResendCodeActive,
                onClick = resendOtpCode,
                shape = ShapeDefaults.Small,
                colors = ButtonDefaults.textButtonColors(contentColor = ColorPalette.paletteColor19, disabledContentColor = ColorPalette.paletteColor08),
                contentPadding = PaddingValues(0.dp),
                content = ResendButtonContent
            )
            Spacer(modifier = Modifier.height(40.dp))
        }
    )
}

// The resend button's label.
private val ResendButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.resend_code))
}

// Horizontal line split between two colors by weight.
@Composable fun TwoColorDivider(
    firstColor: Color,
    secondColor: Color,
    thickness: Dp = 1.dp,
    firstWeight: Float = 0.2f
) {
    // The weights firstWeight and 1 - firstWeight add up to 1, so the two spacers fill the full
    // width; firstWeight must lie strictly between 0 and 1, because Compose rejects weights that
    // are not positive.
    Row (
        modifier = Modifier.fillMaxWidth().height(thickness),
        content = {
            Spacer(modifier = Modifier.weight(firstWeight).background(firstColor).height(thickness))
            Spacer(modifier = Modifier.weight(1f - firstWeight).background(secondColor).height(thickness))
        }
    )
}
