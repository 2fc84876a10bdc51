/*
 * Lays out one card for each entry of the state's punchcard list inside a flow row, in list order.
 * Clicking a card hands that punchcard to removeThisItem. When layeredHorizontalPadding is true
 * each card is 300dp wide; otherwise the width is passed as null.
 */
package earnpoints

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.va.lottery.data.domain.rewards.PunchcardObject
import com.va.lottery.data.domain.rewards.PunchcardStatus
import androidx.compose.ui.Modifier
import zallavex.PunchcardCardComposable

@Composable
fun FlowRowScope.PunchcardFlowContent(
    planted: EarnPointsUiState,
    layeredHorizontalPadding: Boolean,
    removeThisItem: (PunchcardObject) -> Unit,
) {

    // Completed punchcards hide their image, and a null image URL becomes an empty string.
    planted.punchcardList.forEach { punchcard ->
        PunchcardCardComposable(
            modifier = Modifier,
            title = punchcard.heading,
            imageUrl = punchcard.imageUrl ?: "",
            showImage = punchcard.punchcardStatus != PunchcardStatus.COMPLETED,
            onClick = {
                removeThisItem(punchcard)
            },
            width = if (layeredHorizontalPadding) 300.dp else null
        )
    }
}
