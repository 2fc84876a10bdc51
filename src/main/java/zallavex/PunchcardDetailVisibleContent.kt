/*
 * Turns stored content and a click handler into a full-width filled button. Because invoke extends
 * AnimatedVisibilityScope, it can only be called inside an animated-visibility block.
 */
package zallavex

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.va.lottery.feature.loyalty.LoyaltyFilledTextButton

class PunchcardDetailVisibleContent(
    private val content: @Composable () -> Unit,
    private val columnScope: ColumnScope,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        LoyaltyFilledTextButton(
            modifier = Modifier
                .then(columnScope.run {
                    // The columnScope.run call gives access to align, which only a ColumnScope
                    // provides. The button is then centred, inset 24.dp at the sides and 24.dp
                    // from the top.
                    Modifier.fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(top = 24.dp).align(Alignment.CenterHorizontally)
                }),
            onClick = onClick,
            content = { content() }
        )
    }
}
