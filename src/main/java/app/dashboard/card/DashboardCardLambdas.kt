/*
 * Shared composable lambdas for dashboard cards. Three of them render nothing, and previewContent
 * lays out three sample list items and a See More button in a top-aligned, horizontally centred
 * column.
 */
package app.dashboard.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object DashboardCardLambdas {

    /**
     * Held as object-level values, so default parameters such as
     * DashboardCardHeaderContent.additionalContent reuse one lambda instance instead of creating a
     * new one each time.
     */
    val defaultContent: @Composable () -> Unit = { }
    val secondaryContent: @Composable () -> Unit = { }
    val cardContent: @Composable () -> Unit = { }
    val previewContent: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Each sample passes an empty onClick and a fixed imageUrl string.
            DashboardCardListItem(
                item = CardListItem(
                    title = "Example Promo",
                    subtitle = "Here are some details, the max lines is 2, blah blah blah",
                    imageUrl = "example.com",
                    buttonText = "Promo Details",
                ),
                onClick = { }
            )

            DashboardCardListItem(
                item = CardListItem(
                    title = "Example Rewards",
                    subtitle = "An un-bee-lievable concert experience",
                    imageUrl = "example.com",
                    buttonText = "Rewards Info",
                ),
                onClick = { }
            )

            // Only this sample sets prize; the other two keep its null default.
            DashboardCardListItem(
                item = CardListItem(
                    title = "Example Game",
                    subtitle = "Est. Jackpot",
                    imageUrl = "example.com",
                    buttonText = "Play Now",
                    prize = "$200,000",
                ),
                onClick = { }
            )

            // Separates the last list item from the See More button by 12dp.
            Spacer(Modifier.height(12.dp))

            ViewMoreContentButton(
                text = "See More",
                onClick = { }
            )
        }
    }
}
