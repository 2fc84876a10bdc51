/*
 * Builds FlowRow content as a lambda, so callers can pass the result straight to a FlowRow. It
 * emits three items in order: a column with the title and an optional footnote, the chances count
 * as bordered text with 32dp rounded corners, and an 8dp spacer. The count text is formatted with
 * CurrencyFormatter. Its ChancesDescription semantics block is remembered per chances value, so a
 * new one is built only when the count changes.
 */
package app.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.va.lottery.R
import app.helpers.CurrencyFormatter
import app.theme.AppTypography
import java.math.BigDecimal

// Row content of the promotion chances section: title with optional footnote, then the chances count
fun promotionChancesSectionContent(
    chances: Int,
    footnote: String?,
    showFootnote: Boolean,
): @Composable FlowRowScope.() -> Unit = {
    val typo = AppTypography.typography
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // The column's End alignment places this title and the footnote at the end edge.
        // TextAlign.Center only centres the lines inside each text.
        Text(
            modifier =
                Modifier,
            textAlign = TextAlign.Center,
            text = stringResource(R.string.promo_entered_chances),
            style = typo.titleMedium,
        )

        // Skipped when showFootnote is false or the footnote is null, empty or whitespace only;
        // for example, " " adds neither the spacer nor the text.
        if (showFootnote && !footnote.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(4.dp))

            val text = buildAnnotatedString {
                // The asterisk is set in superscript at 90% of bodyMedium's font size, so it reads
                // as a marker in front of the sentence.
                withStyle(
                    SpanStyle(
                        fontSize = typo.bodyMedium.fontSize * 0.9f,
                        baselineShift = BaselineShift.Superscript,
                    ),
                ) {
                    append("*")
                }
                // The footnote is passed in as the format argument of the string resource and is
                // not appended on its own.
                append(
                    stringResource(
                        R.string.promo_entered_chances_footnote,
                        footnote,
                    ),
                )
            }

            // Uses the body style in white at 80% opacity, so the footnote looks dimmer than the
            // title.
            Text(
                modifier = Modifier,
                text = text,
                textAlign = TextAlign.Center,
                style = typo.bodyMedium.copy(
                    color = Color.White.copy(alpha = 0.8f),
                ),
            )
        }
    }

    Text(
        modifier =
            Modifier
                .border(1.5.dp, Color.White.copy(alpha = .25f), RoundedCornerShape(32.dp))
                .padding(vertical = 8.dp, horizontal = 16.dp)
                .semantics(properties = remember(chances) { ChancesDescription(chances) }),
        text = CurrencyFormatter.formatPrecise(BigDecimal(chances)),
        style = typo.displayLarge,
    )

    Spacer(modifier = Modifier.height(8.dp))
}
