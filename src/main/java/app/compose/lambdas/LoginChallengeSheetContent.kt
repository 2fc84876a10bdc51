/*
 * Lays out the login challenge bottom sheet inside the caller's ColumnScope: a top row with a
 * right-aligned transparent button that runs onConfirm, then a weighted column chosen by the
 * challenge. The window width class, read from the shared int ref, sets the side padding and the
 * compact flag passed to child views. A new-password challenge shows the reset screen, and a
 * one-time-password challenge shows either player selection or code entry. A terms challenge shows
 * the terms view. The one-time-password and terms views all answer through onOtpSubmit.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.login.ui.LoginUiState
import com.va.lottery.feature.login.LoginState
import com.va.lottery.model.LoginErrorInfoMissingDataApiModel
import com.va.lottery.model.OneTimePasswordMessageProvider
import kotlin.jvm.internal.Ref

/** Login challenge bottom sheet body: a button row, then the column for the challenge type. */
class LoginChallengeSheetContent(
    val windowSizeRef: Ref.IntRef,
    val onConfirm: () -> Unit,
    val challengeState: LoginState,
    val onOtpSubmit: (Any?) -> Unit,
    val onResend: () -> Unit,
    val resendState: LoginUiState,
    val onSendAnalytics: () -> Unit,
) {
    /**
     * The receiver scope is needed only to give the inner column its weight within the caller's
     * column.
     */
    @Composable
    fun invoke(p1: ColumnScope) {
        Spacer(modifier = Modifier.height(20.dp))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // The weighted spacer takes all free width, which pushes the button to the end of the
            // row.
            Spacer(modifier = Modifier.weight(1f))
            Button(
                onClick = onConfirm,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                ),
                content = LoginChallengeComposableSingletons.logoButtonContent
            )
        }
        // The ref holds the raw value of a WindowWidthSizeClass, which is also that class's hash code.
        Column(
            modifier = with(p1) { Modifier.Companion.weight(1f) }
                .padding(horizontal = (if (windowSizeRef.element == WindowWidthSizeClass.Compact.hashCode()) 0 else 100).dp, vertical = 0.dp)
                .padding(bottom = 60.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.Companion.height(22.dp))
            // Any other login state leaves the column with only its top spacer.
            if (challengeState is LoginState.LoginStateChallenge) {
                val challenge = challengeState
                // For example, a Medium or Expanded width makes isWideScreen true, so child views
                // get compact false and the column gets 100dp side padding. A Compact width gives
                // 0dp padding and compact true.
                val isWideScreen = windowSizeRef.element != WindowWidthSizeClass.Compact.hashCode()
                when (challenge.type) {
                    LoginErrorInfoMissingDataApiModel.NEW_PASSWORD -> {
                        val sendAnalytics = remember(onSendAnalytics) { { onSendAnalytics.invoke() } }
                        NewPasswordContent(sendAnalytics)
                    }
                    // Only the player-selection provider routes to the selection view; every other
                    // provider shows code entry with a resend action.
                    LoginErrorInfoMissingDataApiModel.ONE_TIME_PASSWORD -> if (challenge.messageProvider == OneTimePasswordMessageProvider.PLAYER_SELECTION) {
                        LoginChallengePlayerSelection(!isWideScreen, onOtpSubmit)
                    } else {
                        LoginChallengeOneTimePassword(
                            resendOtpCode = onResend,
                            uiState = resendState,
                            onChallengeResponse = onOtpSubmit
                        )
                    }

                    LoginErrorInfoMissingDataApiModel.TERMS_AND_CONDITIONS -> LoginChallengeTermsAndConditions(compact = !isWideScreen, onChallengeResponse = onOtpSubmit)
                }
            }
        }
    }
}
