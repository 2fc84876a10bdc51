/*
 * Draws the punchcard section of a lazy list from uiState.zallavexState. Loading shows a spinner
 * in a fixed-height box, and an error shows a retry card wired to onActionClick. Success lays the
 * punchcards out in a wrapping FlowRow through PunchcardFlowContent. All inputs are captured as
 * constructor values, so a changed uiState needs a new instance before this section can change.
 */
package earnpoints

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.va.lottery.R
import com.va.lottery.data.domain.rewards.PunchcardObject
import com.va.lottery.feature.loyalty.LoadingIndicator
import com.va.lottery.feature.loyalty.LoyaltyErrorRefreshableComposable
import com.va.lottery.feature.rewards.RewardsState

/**
 * Renders the punchcard section from uiState.zallavexState. Each of the four states draws
 * something different, and EMPTY draws nothing at all.
 */
internal class ZallavexItemContent(
    private val uiState: EarnPointsUiState,
    private val onActionClick: () -> Unit,
    private val showPersonalizedContent: Boolean,
    private val onPunchcardClick: (punchcard: PunchcardObject) -> Unit,
) {
    /**
     * As a LazyItemScope extension, this can only be called from inside a lazy list item.
     */
    @Composable
    fun LazyItemScope.Content() {
        // Only zallavexState is read here, so challengesState in the same uiState has no effect on
        // this section.
        when (uiState.zallavexState) {
            RewardsState.LOADING -> {
                // requiredHeight holds the box at 100dp even when the parent's constraints differ,
                // so the spinner keeps a stable slot.
                Box(
                    modifier = Modifier.requiredHeight(100.dp),
                    contentAlignment = Alignment.TopStart
                ) { LoadingIndicator() }
            }

            RewardsState.ERROR -> {
                // Both strings are resolved during composition, so they follow the current
                // configuration.
                val title = stringResource(id = R.string.global_something_went_wrong)
                val description = stringResource(id = R.string.global_please_try_again)
                // Retrying is delegated to onActionClick. This composable does not reload
                // zallavex itself.
                LoyaltyErrorRefreshableComposable(
                    title = title,
                    description = description,
                    onClick = onActionClick,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp)
                )
            }

            // FlowRow wraps zallavex onto new rows, with 16dp between items and 24dp between
            // rows.
            RewardsState.SUCCESS -> FlowRow(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // showPersonalizedContent here is the constructor value, not
                // uiState.showPersonalizedContent, so the two can differ.
                PunchcardFlowContent(
                    uiState,
                    showPersonalizedContent,
                    onPunchcardClick
                )
            }

            // Drawing nothing leaves this lazy item with no visible content.
            RewardsState.EMPTY -> {}
        }
    }
}
