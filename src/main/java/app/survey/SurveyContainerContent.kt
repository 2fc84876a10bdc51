/*
 * Builds a survey screen's lazy list as three items in fixed order: a header, a progress chip that
 * can be hidden, and the horizontal pager holding the survey pages. The class implements
 * (LazyListScope) -> Unit, so an instance can be passed wherever lazy list content is expected,
 * and each call adds the same three items. All three share one PagerState, so swiping the pager
 * updates the chip's count and the header's swoop together.
 */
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

class SurveyContainerContent(
    private val pagerState: PagerState,
    private val items: List<SurveyItem>,
    private val title: String,
    private val showProgress: Boolean,
    private val questionCount: Int,
    private val onAnswer: (SurveyResponseItemApiModel, Boolean) -> Unit,
    private val responses: List<SurveyResponseItemApiModel?>
   ): (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) = with(lazyListScope) {
        item {
            // The header swoops on the last page (the award); title is the challenge image.
            SwoopsHeader(
                pagerState = pagerState,
                swoopsPageIndex = items.size - 1,
                imageUrl = title,
            )
        }
        // The Column fills the width and aligns its content to the End, so the chip sits at the
        // right edge with 24dp of end padding.
        item {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.End
            ) {
                AnimatedVisibility(visible = showProgress) {
                    // current is the pager's zero-based page, which on a question page is the
                    // question's number (the introduction is page 0); total counts the questions.
                    PageProgressChipComponent(
                        current = pagerState.currentPage,
                        modifier = Modifier.padding(end = 24.dp, top = 12.dp),
                        total = questionCount
                    )
                }
            }
        }
        item {
            // The pager gets 24dp of top padding only while showProgress is false; when the chip
            // is shown, the pager starts directly below the chip row.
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
