/*
 * Builds the empty-state message for a games filter from the filter's label string. For favorites
 * the whole string is shown as-is. For every other filter the string is split at its first
 * newline, and the first line is drawn semi-bold above a plain description. The result is shown as
 * centered 14sp text in a full-width, padded box.
 */
@file:JvmName("FilterEmptyStateComposableKt")

package app.ui.lambdas

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.ColorPalette
import com.va.lottery.feature.games.filter.PreliminaryFilter

@Composable
fun FilterEmptyState(filter: PreliminaryFilter) {
    val rawText = stringResource(filter.labelRes)

    val annotatedText = if (filter == PreliminaryFilter.FAVORITES) {
        // Favorites: single line, no bold, no description
        buildAnnotatedString { append(rawText) }
    } else {
        // Other filters: line 1 = label (bold), line 2 = description
        val parts = rawText.split("\n", limit = 2)
        // With limit 2, later newlines stay in the body: for "Title\nLine A\nLine B" the parts are
        // ["Title", "Line A\nLine B"].
        val label = parts.getOrElse(0) { rawText }
        // A string without a newline leaves body null, so only the bold label is drawn and no
        // trailing line break is added.
        val body = parts.getOrNull(1)

        buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.W600)) { append(label) }
            if (body != null) { append("\n"); append(body) }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 48.dp),
        contentAlignment = Alignment.Center
    ) {
        // The Normal weight applies to the whole text, and the W600 span built above overrides it
        // only for the label.
        Text(
            text = annotatedText,
            color = ColorPalette.paletteColor51,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        )
    }
}
