/*
 * Wraps a list of game details and one colour as FlowRow content, and detailsItem draws each entry
 * in list order. The opt-in covers the experimental FlowRow layout API. An empty list yields an
 * empty row.
 */
package games.base.detail

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalLayoutApi::class)
class GameDetailsItemsRow(
    val items: List<GameDetailsItem>,
    val color: Color
) {
    // Content of the details FlowRow: one equally weighted cell per item.
    val content: @Composable FlowRowScope.() -> Unit = {
        items.forEach { item ->
            detailsItem(
                modifier = Modifier.weight(1f),
                item = item,
                color = color
            )
        }
    }
}
