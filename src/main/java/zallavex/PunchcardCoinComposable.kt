/*
 * Lists punchcard coins as stacked rows inside a bordered loyalty card. Each row pairs a one-line
 * title with a filled or empty coin icon chosen from isCollected. Dividers separate the rows and
 * are skipped after the last one. Everything is derived from the list passed in, and no state is
 * kept here.
 */
package zallavex

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import com.va.lottery.R
import com.va.lottery.feature.loyalty.LoyaltyCardComposable

/**
 * Composable component that displays a set of punchcard coins in a loyalty card.
 *
 * Each coin row contains:
 * - The coin title
 * - An icon that indicates the current state (filled or empty)
 *
 * The card is built with a border and rounded corners.
 *
 * @param list List of [PunchcardCoin] to be displayed inside the card.
 */
@Composable
fun PunchcardCoinComposable(
    list: List<PunchcardCoin>,
    modifier: Modifier,
) {
    // Card container with a hairline border and rounded corners.
    LoyaltyCardComposable(
        modifier = modifier
            .border(
                border = BorderStroke(
                    width = Dp.Hairline,
                    color = ColorPalette.paletteColor17,
                ),
                shape = RoundedCornerShape(16.dp),
            ),
    ) {
        // Rows are drawn in list order. An empty list leaves only the bordered card, with no rows
        // or dividers.
        list.forEachIndexed { index, coin ->

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Only isCollected decides the icon: true shows the filled coin and any other case
                // shows the empty one.
                val icon = when {
                    coin.isCollected -> R.drawable.coin_filled
                    else -> R.drawable.coin_empty
                }

                // With maxLines set to 1 and Ellipsis, a long title is cut off with an ellipsis
                // instead of wrapping. SpaceBetween keeps the icon against the row's end edge.
                Text(
                    modifier = Modifier,
                    text = coin.title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.Serif,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // The icon is a fixed 40.dp square, so it does not grow or shrink with the title
                // length.
                Image(
                    modifier = Modifier.size(40.dp),
                    painter = painterResource(icon),
                    contentDescription = "",
                )
            }

            // For a list of 3, indices 0 and 1 get a divider and index 2 does not, giving 2
            // dividers in total. A single-item list gets none.
            if (index != list.size - 1) {
                // The divider's 16.dp start and 8.dp end insets match the row padding, so each
                // line spans the same width as the row content.
                Divider(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 8.dp)
                        .height(1.dp),
                    color = ColorPalette.paletteColor34
                )
            }
        }
    }
}
