package dashboard.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * **DashboardButtonRow: Horizontal Button Layout for Lottery Dashboard**
 *
 * Renders a horizontal row of dashboard buttons.
 *
 * ### Parameters:
 * @param modifier Layout modifier applied to the entire button row.
 * @param buttons A list containing all button definitions for the dashboard.
 *
 * ### Output:
 * Produces a lazy horizontal layout displaying each `DashboardButton`.
 *
 * ### Behavior:
 * - Buttons are horizontally scrollable if they exceed the available width.
 * - Each item defines its own label, icon, and click behavior.
 * - Items are centered horizontally.
 */
@Composable
fun DashboardButtonRow(
    modifier: Modifier,
    buttons: MutableList<DashboardButtonItem>
): Unit = Column(
    modifier = modifier.fillMaxWidth()
        .then(other = Modifier.testTag(tag = "dashboardButtonRow")),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // Center arrangement only applies while all items fit within the row's width. Once they are
    // wider, the row scrolls from its start.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .then(other = Modifier.testTag(tag = "dashboardButtonLazyRow")),
        horizontalArrangement = Arrangement.Center,
        content = remember<LazyListScope.() -> Unit>(buttons) {
            {
                // The content lambda is rebuilt only when a different list instance is passed in.
                // Because no key is given, each item is identified by its position in the list.
                items(buttons) { button ->
                    DashboardButton(
                        text = button.text,
                        iconRes = button.iconRes,
                        onClick = button.onClick,
                        modifier = Modifier,
                        testTag = button.testTag,
                        contentDescription = button.contentDescription
                    )
                }
            }
        }
    )
}
