/*
 * Draws a six-digit one-time code entry as a row of animated boxes and reacts to rejected codes.
 * LoginChallengeOtpInputComposable holds the reset value and a repeat flag, and gives a setter for
 * both to HandleInvalidOtpCode. It renders OtpInputContent, whose text field collects the digits
 * and draws OtpBoxes, which draws one OtpBox per position. When invalidAttempts changes to a
 * positive value, typing is blocked and the boxes shake for 800 ms, with an announcement and a
 * vibration, and then the entry clears.
 */
package com.va.lottery.feature.login.composables

import android.content.Context
import androidx.compose.animation.animateColor
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.helpers.vibratePattern
import app.theme.AppTypography
import app.theme.ColorPalette
import com.va.lottery.R
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

/**
 * Runs the feedback for a rejected code; setInputVisibility takes (showRepeat, resetCode) and is
 * called twice in fixed order, first to lock the entry and then to reopen and clear it.
 */
@Composable
fun HandleInvalidOtpCode(
    invalidAttempts: Int,
    context: Context,
    setInputVisibility: (Boolean, Boolean) -> Unit
) {

    // The string is read here because stringResource only works during composition, not inside the
    // effect's coroutine.
    val view = LocalView.current
    val invalidOtpMessage = stringResource(id = R.string.diag_invalid_otp_code)

    // Keyed on the count, so each new value restarts the sequence; a change during the 800 ms wait
    // cancels the running effect and starts again from the first step.
    LaunchedEffect(invalidAttempts) {
        if (invalidAttempts > 0) {

            // Sets the repeat flag but keeps the digits, so the boxes still show the rejected code
            // while they shake and the field is disabled.
            setInputVisibility(true, false)

            // Handle error announcements and haptic feedback
            view.announceForAccessibility(invalidOtpMessage)
            // The announcement and vibration fire before the wait, alongside the shake that the
            // flag above has already started.
            vibratePattern(context, 2)
            // Delay by 0.8 seconds before showing the boxes again
            delay(800L)

            // Switch to the OTP input
            setInputVisibility(false, true)
        }
    }
}

/**
 * Feedback fires only when invalidAttempts changes to a value above zero, so passing the same
 * count again does not shake the boxes a second time.
 */
@Composable
fun LoginChallengeOtpInputComposable(
    invalidAttempts: Int,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    otpLength: Int = 6,
    onOtpEntered: (String) -> Unit,
) {

    val context = LocalContext.current
    // In the shown code this value is only ever cleared, never filled; the typed digits live in
    // OtpInputContent, and this is what that field resets to when the repeat flag clears.
    var code by remember { mutableStateOf("") }
    // True during the 800 ms error phase; it disables typing and makes every box shake.
    var showRepeatInput by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    // Remembered once so HandleInvalidOtpCode gets the same lambda on every recomposition while it
    // writes to both state holders above.
    val setInputVisibility = remember<(Boolean, Boolean) -> Unit> {
        { showRepeat, resetCode ->
            showRepeatInput = showRepeat
            if (resetCode) {
                code = ""
            }
        }
    }

    // Handles the invalid input
    HandleInvalidOtpCode(invalidAttempts, context, setInputVisibility)

    // To access the localized string
    val contentDescription = stringResource(id = R.string.al_login_otp_header)

    // Cache the semantics description setter
    val setDescription: SemanticsPropertyReceiver.() -> Unit =
        remember<SemanticsPropertyReceiver.() -> Unit>(contentDescription) {
            { this.contentDescription = contentDescription }
        }

    // Create the composable
    BoxWithConstraints(
        modifier = modifier
            .clearAndSetSemantics(setDescription)
            .fillMaxWidth(),
        propagateMinConstraints = false
    ) {
        // clearAndSetSemantics on the wrapper replaces the semantics of the field and boxes
        // inside, so a screen reader hears only the header text, never the digits.
        OtpInputContent(
            focusRequester = focusRequester,
            enabled = enabled,
            context = context,
            onOtpEntered = onOtpEntered,
            code = code,
            modifier = modifier,
            showRepeatInput = showRepeatInput
        )
    }
}

/**
 * One digit cell. Focus widens it by a fifth (boxSize 40 becomes 48 dp) and colours its border,
 * isLoading swaps in a cycling border colour, and shake turning true runs a decaying sideways
 * wobble.
 */
@Composable
fun OtpBox(
    text: String,
    isLoading: Boolean,
    isFocused: Boolean,
    shake: Boolean,
    boxSize: Float,
    modifier: Modifier,
    testTag: String
) {
    val focusBoxBorderColor = ColorPalette.paletteColor19

    // Animate the color when focused
    val targetColor = if (isFocused) focusBoxBorderColor else Color.Transparent
    // The border fades between the focus colour and transparent instead of switching at once.
    val animatedColor by animateColorAsState(targetColor, label = "")

    // Animate the width when focused
    val animatedWidth by animateDpAsState(
        targetValue = if (isFocused) (boxSize * 1.2f).dp else boxSize.dp,
        label = ""
    )

    // Animate the border color while loading
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // Runs all the time, but its value is used for the border only while isLoading is true; with
    // Restart each 1400 ms cycle jumps back to the first colour.
    val animatedLoadingBorderColor by infiniteTransition.animateColor(
        initialValue = ColorPalette.paletteColor19,
        targetValue = ColorPalette.paletteColor20,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1400),
            repeatMode = RepeatMode.Restart
        ),
        label = "loadingBorderColorAnimation"
    )

    // Five reversing 50 ms legs end on the target because the count is odd: a newly focused box
    // goes 1, 0.9, 1, 0.9, 1, 0.9 and rests at 0.9; losing focus pulses back to 1.
    val scaleValue by animateFloatAsState(
        targetValue = if (isFocused) 0.9f else 1f,
        animationSpec = repeatable(
            iterations = 5,
            animation = tween(50, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "enlargeFocusedBoxAnimation"
    )

    // Animation for error input
    val animatedOffsetX = remember { Animatable(0f) }
    // Keyed on shake, so the wobble runs once each time the flag turns true; turning false starts
    // nothing.
    LaunchedEffect(shake) {
        if (shake) {
            // Ten alternating steps whose size falls linearly from 15 px: step 0 goes to +15, step
            // 1 to −13.5, step 9 to −1.5; the box then springs back to 0.
            repeat(2 * 5) { iteration ->
                // Calculate the diminishing factor based on the total number of iterations
                val diminishingFactor =
                    1f - (iteration / (2f * 5)) // Reduce over time

                // Diminish the offset with each iteration
                val offsetValue = 15f * diminishingFactor
                // Even steps go right and odd steps go left; the very stiff spring makes each step
                // almost instant.
                val targetOffset = if (iteration % 2 == 0) offsetValue else -offsetValue

                // Perform the animation step
                animatedOffsetX.animateTo(
                    targetValue = targetOffset,
                    animationSpec = spring(
                        stiffness = 200000f
                    )
                )
            }
            // Reset back to original position after animation
            animatedOffsetX.animateTo(targetValue = 0f)
        }
    }

    // Converting 20.dp through the density divides by the font scale, so the digit keeps the same
    // physical size whatever the user's text size setting.
    val density = LocalDensity.current
    val textStyle = AppTypography.typography.bodyMedium.copy(
        color = ColorPalette.paletteColor01,
        fontWeight = FontWeight.Bold
    )

    // Fixed font size of 20dp converted to sp
    val fontSize = with(density) {
        (20.dp).toSp()
    }

    // Order matters: wrapContentSize centres the text in the square, so the padding and
    // graphicsLayer after it act on the text alone and the scale pulse shrinks the digit, not the
    // box.
    Text(
        modifier = modifier
            .width(animatedWidth)
            .aspectRatio(1f)
            .clip(shape = RoundedCornerShape(8.dp))
            .offset { IntOffset(animatedOffsetX.value.roundToInt(), 0) }
            .background(ColorPalette.paletteColor47)
            .border(
                2.dp,
                if (isLoading) animatedLoadingBorderColor else animatedColor,
                shape = RoundedCornerShape(8.dp)
            )
            .wrapContentSize(Alignment.Center)
            .padding(2.dp)
            .graphicsLayer {  // Scale the digit with the focus animation
                scaleX = scaleValue
                scaleY = scaleValue
            }
            .testTag(testTag),
        text = text,
        fontSize = fontSize,           // <-- Set font size here
        style = textStyle
    )
}

/**
 * Always lays out six cells; the cell at index code.length is focused, so with three digits typed
 * cell 3 is highlighted, and with all six none is.
 */
@Composable
fun OtpBoxes(
    isLoading: Boolean,
    hasError: Boolean,
    code: String,
    boxWidth: Float,
    height: Float,
    modifier: Modifier
) {
    // The modifier passed in is not applied to the row; each box gets it instead.
    Row(
        modifier = Modifier.height(height.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(6) { index ->
            val isFocused = index == code.length
            // Positions past the typed digits get an empty string, so those cells are drawn blank.
            val text = code.getOrNull(index)?.toString() ?: ""
            OtpBox(
                text = text,
                isLoading,
                isFocused,
                shake = hasError,
                boxWidth,
                modifier,
                testTag = "otpDigit_$index"
            )
            // Spacers go only between cells, five for six cells; SpaceBetween then spreads any
            // leftover width evenly between the row's children.
            if (index < 5) {
                Spacer(modifier = Modifier.width(8.dp)) // Adjust spacing as needed
            }
        }
    }
}

/**
 * The code entry: a text field without decoration takes the digits and the six boxes show them.
 * Six digits go to onOtpEntered at once. While showRepeatInput is set the entered digits stay and
 * shake; when it clears, the entry starts again from code.
 */
@Composable
fun OtpInputContent(
    focusRequester: FocusRequester,
    enabled: Boolean,
    context: Context,
    onOtpEntered: (String) -> Unit,
    code: String,
    modifier: Modifier,
    showRepeatInput: Boolean,
) {
    // Holds the typed digits here, seeded from code; the parent supplies code only as the value to
    // reset to.
    var entered by remember { mutableStateOf(code) }
    // When the error phase ends the entry is set back to code, which the same state change has
    // just cleared, so typing starts again at the first box.
    LaunchedEffect(showRepeatInput) {
        if (!showRepeatInput) entered = code
    }
    // The decoration never places the inner text field, so only the boxes show the digits. Input
    // is filtered to digits and cut to six: pasting 12-34-567 becomes 123456 and is passed on.
    // While the field is disabled, every box shows the loading border.
    BasicTextField(
        value = entered,
        onValueChange = { value ->
            val digits = value.filter { it.isDigit() }.take(6)
            entered = digits
            if (digits.length == 6) onOtpEntered(digits)
        },
        modifier = modifier.focusRequester(focusRequester).testTag("otpInput"),
        enabled = enabled && !showRepeatInput,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        decorationBox = {
            OtpBoxes(isLoading = !enabled, hasError = showRepeatInput, code = entered, boxWidth = 40f, height = 60f, modifier = Modifier)
        },
    )
}
