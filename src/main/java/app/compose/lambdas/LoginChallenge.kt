/*
 * Builds the login screen where the player picks how a one-time passcode should be delivered, plus
 * two reusable pieces it draws with: a centered underlined text that opens a web address, and a
 * round radio indicator. The picker's options come from challengeOptions(), and the option held in
 * remembered state decides each row's colors, its radio mark and its accessibility state. Tapping
 * a row only updates that state. Pressing the send button wraps the chosen option's type in a
 * response model and hands it to the caller's callback.
 */
package app.compose.lambdas

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import app.theme.AppTypography
import app.theme.ColorPalette
import buttons.FilledButton
import com.va.lottery.R
import com.va.lottery.model.LoginChallengeResponseOTPSelectionApiModel
import com.va.lottery.model.OneTimePasswordMessageType

/**
 * Renders full-width centered underlined text that starts a view intent for url when tapped, so
 * the system picks whichever app handles that address.
 */
@Composable
fun ClickableUrlText(
    text: String,
    url: String = "https://www.company.example/aboutus/contact",
    modifier: Modifier = Modifier,
    context: Context = LocalContext.current
){
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .clickable {
            // The context defaults to LocalContext.current but can be passed in, so
            // FLAG_ACTIVITY_NEW_TASK is added to let startActivity work even when the context is
            // not an Activity.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
        },
        textAlign = TextAlign.Center,
        style = AppTypography.typography.headlineSmall.copy(
            textDecoration = TextDecoration.Underline,
            color = ColorPalette.KnoxBlueTextColor
        )
    )
}

/**
 * Draws a 24dp circular indicator: a tinted checkmark icon when selected, otherwise an empty ring.
 * It only displays state and handles no clicks, so the enclosing row must do the selecting.
 */
@Composable
fun CustomRadioButton(selected: Boolean, modifier: Modifier = Modifier){
    // The Int overload of RoundedCornerShape takes percent, and a value this large rounds the
    // corners into a full circle.
    val shape = RoundedCornerShape(100)
    Box(
        modifier = modifier
            .size(24.dp),
        contentAlignment = Alignment.Center
    ) {
        if (selected) {
            Icon(
                painter = painterResource(R.drawable.selected_button_checkmark),
                contentDescription = null,
                tint = ColorPalette.KnoxBlueTextColor,
                modifier = modifier.fillMaxSize()
            )
        } else {
            // The 2dp padding insets the 2dp ring so the unselected circle appears slightly
            // smaller than the checkmark that replaces it.
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .padding(2.dp)
                    .border(
                        width = 2.dp,
                        color = ColorPalette.UnselectedRadioButtonBorderColor,
                        shape = shape
                    )
            )
        }
    }
}

/**
 * fixedSizeSpacer chooses between a fixed 40dp gap above the send button and a weighted spacer
 * that takes the column's leftover height, pushing the button toward the bottom.
 */
@Composable
fun LoginChallengePlayerSelection(
    fixedSizeSpacer: Boolean = true,
    onChallengeResponse: (LoginChallengeResponseOTPSelectionApiModel) -> Unit
){
    // Defaults to the first entry of challengeOptions(), which is EMAIL. The destructured pair
    // gives the current value and a setter used by the row click handlers.
    val (selected, setSelected) = remember { mutableStateOf(challengeOptions().first()) }
    Column(
        modifier = Modifier
            .background(ColorPalette.PurpleBackgroundColor)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 40.dp)
            .testTag("otpSelectionLayout"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.otp_selection_header),
            modifier = Modifier
                .fillMaxWidth()
                .semantics { heading() },
            style = AppTypography.typography.headlineLarge.copy(color = ColorPalette.YellowTextColor),
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.otp_selection_reminder),
            modifier = Modifier.fillMaxWidth(),
            style = AppTypography.typography.bodyMedium.copy(color = ColorPalette.MutedText)
        )
        Spacer(Modifier.height(40.dp))
        Column (
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ){
            val options = remember { challengeOptions() }
            Column(
                modifier = Modifier.selectableGroup(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                for (option in options) {
                    // Exactly one row has isSelected true at a time, because selection holds a
                    // single option.
                    val isSelected = option == selected
                    // mergeDescendants makes the icon, label and radio into one accessibility
                    // node. selectable with Role.RadioButton, inside selectableGroup, announces
                    // the row as one choice in a group. The tag is built from the enum name,
                    // giving "option_EMAIL" and "option_SMS".
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = 70.dp)
                            .semantics(mergeDescendants = true) { }
                            .background(
                                color = if (isSelected) ColorPalette.NeutralPurple else Color.Transparent,
                                shape = RoundedCornerShape(16.dp)
                            )
                            .border(
                                width = 2.dp,
                                color = if (isSelected) ColorPalette.YellowContainer else ColorPalette.UnselectedRadioButtonBorderColor,
                                shape = RoundedCornerShape(16.dp)
                            )
                            .selectable(
                                selected = isSelected,
                                onClick = { setSelected(option) },
                                role = Role.RadioButton
                            )
                            .padding(horizontal = 20.dp)
                            .testTag("option_${option.type.name}"),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon repeats the option's label as its description. Because the row
                        // merges its descendants, this becomes part of the row's single
                        // accessibility node.
                        Icon(
                            painter = painterResource(option.icon),
                            contentDescription = stringResource(option.displayText),
                            tint = ColorPalette.SignOutButtonFilledBg
                        )
                        Text(
                            text = stringResource(option.displayText),
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(start = 16.dp),
                            color = if (isSelected) ColorPalette.KnoxBlueTextColor else ColorPalette.WhiteTextColor,
                            style = AppTypography.typography.headlineSmall,
                        )
                        // The weighted spacer takes the row's free width, so the radio indicator
                        // sits at the far right.
                        Spacer(Modifier.weight(1f))
                        CustomRadioButton(selected = isSelected)
                    }
                    // This spacer sits inside the loop, so it also adds 8dp after the last option,
                    // before the 32dp gap.
                    Spacer(Modifier.height(8.dp))
                }
            }
            Spacer(Modifier.height(32.dp))
            // Uses the default address of ClickableUrlText, so tapping this text opens the contact
            // page in a browser or another app that handles it.
            ClickableUrlText(stringResource(R.string.otp_how_it_works))
            Spacer(Modifier.height(16.dp))
        }
        // fill remaining space to keep send OTP button at bottom
        Spacer((if (fixedSizeSpacer) Modifier.height(40.dp) else Modifier.weight(1f)))
        // Passes the way of the option selected when tapped; the screen does not send anything
        // itself.
        FilledButton(
            modifier = Modifier.testTag("sendCodeButton"),
            onClick = { onChallengeResponse(LoginChallengeResponseOTPSelectionApiModel(selected.type)) },
            content = { Text(text = stringResource(R.string.send_code)) }
        )
        // This bottom gap is always a fixed 40dp, whatever fixedSizeSpacer is set to.
        Spacer(Modifier.height(40.dp))
    }
}

/**
 * Each call returns a fresh list of two options, EMAIL then SMS. This order sets both the order of
 * the rows on screen and the default selection.
 */
internal fun challengeOptions() = listOf(
    OtpOption(
        type = OneTimePasswordMessageType.EMAIL,
        icon = R.drawable.email_otp_icon,
        displayText = R.string.otp_option_email
    ),
    OtpOption(
        type = OneTimePasswordMessageType.SMS,
        icon = R.drawable.phone_icon,
        displayText = R.string.otp_option_sms
    )
)
