/*
 * Renders the terms-and-conditions login challenge: a title, an explanatory message, a checkbox,
 * and a sentence with two tappable links, followed by a continue button. The checkbox's remembered
 * state is the single value shared by the checkbox, the button's enabled flag and the response
 * sent back. Tapping link text looks up the URL annotation at the tapped character offset and
 * opens it with a view intent. Tapping continue passes the checkbox state to the caller's
 * callback.
 */
package app.compose.lambdas

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.ColorPalette
import buttons.FilledButton
import com.va.lottery.R
import com.va.lottery.model.LoginChallengeResponseTermsAndConditionsApiModel

/**
 * `compact` chooses between a fixed gap above the button and a flexible one. `onChallengeResponse`
 * receives the acceptance state when continue is tapped.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
internal fun LoginChallengeTermsAndConditions(
    compact: Boolean,
    onChallengeResponse: (LoginChallengeResponseTermsAndConditionsApiModel) -> Unit
) {

    // Finds the URL annotation that covers the tapped offset. Only the two link spans carry
    // annotations, so taps on plain text match nothing and do nothing.
    fun linkClick(annotatedText: AnnotatedString, firstLink: String, secondLink: String, context: Context, offset: Int) {
        // Passing the same value for start and end asks for annotations that cover that single
        // character. `firstOrNull` picks one when spans touch.
        annotatedText.getUrlAnnotations(start = offset, end = offset).firstOrNull()?.let { result ->
            try {
                // An ACTION_VIEW intent with the annotation's URL lets the system choose an app
                // that can open the link.
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(result.item.url)
                context.startActivity(i)
            } catch (e: Exception) {
                // Links that no app can open are ignored
            }
        }
    }
    // The link labels must appear inside the title text, with the first label before the second.
    // If a label is missing, `indexOf` returns -1 and the substring calls below throw.
    val definedFirstUrl = stringResource(id = R.string.first_terms_link)
    val definedSecondUrl = stringResource(id = R.string.second_terms_link)
    val definedFirstValue = stringResource(id = R.string.first_terms_link_value)
    val definedSecondValue = stringResource(id = R.string.second_terms_link_value)
    val definedTitle = stringResource(id = R.string.terms_and_conditions_text)
    // Starts unchecked and survives recomposition. It drives the checkbox, the button's enabled
    // flag and the value sent in the response.
    val checkedState = remember {
        mutableStateOf(false)
    }

    val colorStyle = SpanStyle(
        color = ColorPalette.paletteColor19, fontWeight = FontWeight.Bold
    )

    // `sideBuffer` sets the horizontal padding and the compact gap above the button. `smallBuffer`
    // sets the gap under the title and part of the bottom gap.
    val sideBuffer = 40
    val smallBuffer = 8
    // Splits the title around the two labels. For example, with title "Accept Terms and Privacy
    // now", first label "Terms" (index 7, ending at 12) and second label "Privacy" (index 17,
    // ending at 24), it appends "Accept ", then the annotated "Terms", then " and ", then the
    // annotated "Privacy", then " now".
    val annotatedText = AnnotatedString.Builder().apply {
        val firstIndex = definedTitle.indexOf(definedFirstValue)
        val firstEndIndex = firstIndex + definedFirstValue.length
        append(definedTitle.substring(0, firstIndex))
        pushUrlAnnotation(UrlAnnotation(definedFirstUrl))
        pushStyle(colorStyle)
        append(definedFirstValue)
        // Each `pop` closes the most recently pushed item, so two pops end both the style and the
        // URL annotation and the text that follows stays plain.
        pop()
        pop()
        // `indexOf` searches from the start of the title, so the second label must not also occur
        // before the end of the first.
        val secondIndex = definedTitle.indexOf(definedSecondValue)
        val secondEndIndex = secondIndex + definedSecondValue.length
        append(definedTitle.substring(firstEndIndex, secondIndex))
        pushUrlAnnotation(UrlAnnotation(definedSecondUrl))
        pushStyle(colorStyle)
        append(definedSecondValue)
        pop()
        pop()
        append(definedTitle.substring(secondEndIndex))
    }.toAnnotatedString()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(ColorPalette.paletteColor15)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = sideBuffer.dp)
            .testTag("termsAndConditionsLayout")
    ) {

        Text(
            stringResource(id = R.string.terms_and_conditions_message_title),
            modifier = Modifier
                .semantics { heading() }
                .testTag("termsAndConditionsTitle"),
            style = AppTypography.displayLarge.headlineLarge.copy(color = ColorPalette.paletteColor21)
        )
        Spacer(modifier = Modifier.height(smallBuffer.dp))

        Text(
            stringResource(id = R.string.terms_and_conditions_message),
            style = AppTypography.displayLarge.bodyMedium.copy(color = ColorPalette.paletteColor06),
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.height(26.dp))
        Row(
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // Read here, in composable scope, and given to the checkbox as its content
            // description.
            val accessibilityStringHint = stringResource(id = R.string.accessibilityBlindHint)
            // The change handler flips the stored value instead of using the value it is passed;
            // both give the same result for a two-state checkbox.
            Checkbox(modifier = Modifier
                .semantics { this.contentDescription = accessibilityStringHint }
                .testTag("termsCheckbox")
                .size(28.dp), checked = checkedState.value, colors = CheckboxDefaults.colors(
                checkedColor = ColorPalette.paletteColor45,
                uncheckedColor = ColorPalette.checkboxUnchecked,
            ), onCheckedChange = { checkedState.value = !checkedState.value })

            Spacer(modifier = Modifier.width(12.dp))
            // The context is captured during composition because `LocalContext` cannot be read
            // inside the non-composable click handler.
            val context: Context = LocalContext.current
            // `ClickableText` passes the character offset of the tap, which `linkClick` uses for
            // the annotation lookup.
            ClickableText(
                text = annotatedText,
                style = AppTypography.displayMedium.bodySmall.copy(color = ColorPalette.paletteColor05, textAlign = TextAlign.Start),
                onClick = {
                    linkClick(
                        annotatedText,
                        definedFirstValue,
                        definedSecondValue,
                        context,
                        it
                    )
                }
            )
        }
        // In compact mode the button sits a fixed 40dp below the checkbox row. Otherwise a
        // weighted spacer takes the remaining height and pushes the button toward the bottom.
        if (compact) {
            Spacer(modifier = Modifier.height(sideBuffer.dp))
        } else {
            Spacer(modifier = Modifier.weight(1f))
        }
        // Sends the current checkbox state, and the button's enabled flag follows the same state.
        FilledButton(
            modifier = Modifier.testTag("continueButton"),
            onClick = {
                onChallengeResponse(
                    LoginChallengeResponseTermsAndConditionsApiModel(
                        newTermsAndConditionsAccepted = checkedState.value
                    )
                )
            },
            content = {
                Text(text = stringResource(id = R.string.generic_button_continue))
            },
            enabled = checkedState.value
        )
        // Leaves 24 + 8 = 32dp below the button.
        Spacer(modifier = Modifier.height((24 + smallBuffer).dp))
    }
}
