package app.survey

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.va.lottery.model.SurveyResponseItemApiModel

/**
 * Emits three list items in order (header, progress chip, pager), all driven by the same
 * pagerState.
 */
class SurveyContainerContent(
    private val pagerState: PagerState,
    private val items: List<SurveyItem>,
    private val title: String,
    private val showProgress: Boolean,
    private val changedFlags: Int,
    private val onAnswer: (SurveyResponseItemApiModel, Boolean) -> Unit,
    private val responses: List<SurveyResponseItemApiModel?>
   ): LazyListScope.() -> Unit {
    override fun invoke(lazyListScope: LazyListScope) = with(lazyListScope) {
        item {
            // The header gets one fewer page than items holds; an empty list passes -1.
            swoopsHeader(
                pagerState = pagerState,
                pageCount = items.size - 1,
                title = title,
            )
        }
        item {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.End
            ) {
                AnimatedVisibility(visible = showProgress) {
                    // current is the pager's zero-based page, while total comes from changedFlags,
                    // not items.
                    PageProgressChipComponent(
                        current = pagerState.currentPage,
                        modifier = Modifier.padding(end = 24.dp, top = 12.dp),
                        total = changedFlags
                    )
                }
            }
        }
        item {
            // The 24dp top padding applies only while the chip is hidden, keeping the gap the chip
            // leaves.
            SurveyPager(
                pagerState = pagerState,
                items = items,
                onAnswer = onAnswer,
                responses = responses,
                modifier = Modifier.padding(top = if (!showProgress) 24.dp else 0.dp),
            )
        }
    }
}
