/*
 * Shows the screen for a login challenge that requires a new password: a scrollable, padded column
 * with a title, a description and one button on a fixed palette background. The only input is the
 * analytics callback, which runs when the button is tapped. The button's label comes from a shared
 * singleton content lambda.
 */
package app.compose.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.ColorPalette
import buttons.FilledButton
import com.va.lottery.R

/** Challenge content for a required new password: a scrollable column with a title,
 * a description and a reset button that sends the analytics.
 */
@Composable
fun NewPasswordContent(sendAnalytics: () -> Unit) {
    // The background is set before the padding, so the color also covers the 40dp side margins.
    // The scroll modifier keeps the text and button reachable on short screens.
    Column(
        modifier = Modifier.Companion
            .fillMaxSize()
            .background(ColorPalette.paletteColor15)
            .verticalScroll(rememberScrollState(0))
            .padding(horizontal = 40.dp, vertical = 0.dp)
            .testTag("newPasswordLayout"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.new_password_cant_login_bottom_sheet_title),
            modifier = Modifier.Companion.fillMaxWidth(),
            style = AppTypography.headlineSmall.titleMedium
        )
        Spacer(modifier = Modifier.Companion.height(8.dp))
        Text(
            text = stringResource(R.string.new_password_cant_login_bottom_sheet_description),
            style = AppTypography.headlineSmall.bodyMedium
        )
        // The 60dp gap before the button and the 40dp gap after it set the screen's vertical
        // rhythm around the single action.
        Spacer(modifier = Modifier.Companion.height(60.dp))
        // This is keyed on sendAnalytics, so the same click lambda is reused across recompositions
        // until a different callback is passed in.
        val onClick = remember(sendAnalytics) { { sendAnalytics() } }
        FilledButton(
            onClick = onClick,
            modifier = Modifier.Companion.testTag("resetPasswordButton"),
            content = LoginChallengeNewPasswordSingletons.setNewPasswordButtonContent
        )
        // The trailing space keeps the button clear of the bottom edge when the content is
        // scrolled to its end.
        Spacer(modifier = Modifier.Companion.height(40.dp))
    }
}
