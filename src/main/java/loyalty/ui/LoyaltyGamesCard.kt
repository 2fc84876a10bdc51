/*
 * Lays out a bordered text card, with a title and a body joined into one centred annotated string,
 * and a golden pot image placed over the card's top. A Box stacks the two children: the Column
 * holding the card comes first and the Image second, so the image is drawn above the card. The
 * compact flag adds outer horizontal padding and swaps the card's white fill for transparent.
 */
package loyalty.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import com.va.lottery.R

@Composable
fun LoyaltyGamesCard(modifier: Modifier = Modifier, title: String, body: String, compact: Boolean) {
    // Horizontal padding applies only when compact is true; fillMaxWidth follows it, so the Box
    // still spans the parent while its content is inset.
    Box(
        modifier = modifier
            .then(if (compact) Modifier.padding(horizontal = dimensionResource(R.dimen.padding)) else Modifier)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Centred in the Box and capped at 450 dp, so the card stays narrow on wide screens; the
        // large top padding leaves room at the top of the Box where the pot is aligned.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .widthIn(max = 450.dp)
                .padding(top = dimensionResource(R.dimen.padding_gargantuan), bottom = dimensionResource(R.dimen.padding_large)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The order clip, then border, then background keeps the fill inside the medium shape,
            // and the final padding insets the text within the border, with extra space above the
            // title.
            Text(
                buildAnnotatedString {
                    withStyle(style = AppTypography.typography.titleMedium.toSpanStyle()) { append(title) }
                    // Both styled spans share one Text, so two newlines leave one blank line
                    // between title and body.
                    append("\n\n")
                    withStyle(style = AppTypography.typography.bodySmall.toSpanStyle()) { append(body) }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.medium)
                    .border(BorderStroke(dimensionResource(R.dimen.border), Color.LightGray), shape = MaterialTheme.shapes.medium)
                    .background(if (compact) Color.Transparent else Color.White)
                    .padding(
                        start = dimensionResource(R.dimen.padding_big),
                        top = dimensionResource(R.dimen.padding_gargantuan),
                        end = dimensionResource(R.dimen.padding_big),
                        bottom = dimensionResource(R.dimen.padding_big)
                    ),
                textAlign = TextAlign.Center,
            )
        }

        // Declared after the Column, so the Box draws it on top. Its TopCenter alignment overrides
        // the Box's TopStart default, and the padding sits inside the fixed size, which shrinks
        // the drawn painter.
        Image(
            painter = painterResource(id = R.drawable.pot_golden),
            contentDescription = stringResource(R.string.loyalty_pot_image),
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.loyalty_pots_size))
                .align(Alignment.TopCenter)
                .padding(horizontal = dimensionResource(R.dimen.padding_huge6))
        )
    }
}
