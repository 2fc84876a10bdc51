/*
 * Renders one horizontal pager page per SurveyItem and chooses each page's content by the item's
 * type: an introduction, a question or an award. Answers leave through onAnswer, and the responses
 * list comes back in to every question page with its null entries dropped.
 */
package app.survey

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.va.lottery.feature.rewards.earn_points.challenges.survey.ChallengeSurveyAwardPage
import com.va.lottery.model.SurveyResponseItemApiModel
import kotlin.math.roundToInt

@Composable
fun SurveyPager(
    pagerState: PagerState,
    items: List<SurveyItem>,
    onAnswer: (SurveyResponseItemApiModel, Boolean) -> Unit,
    responses: List<SurveyResponseItemApiModel?>, // nullable list of responses
    modifier: Modifier,
) {

    // The page count comes from pagerState, and page i shows items[i]. The state must therefore
    // report no more pages than there are items.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
    ) { page ->
        val item = items[page]
        // Every page is at least 430dp tall, and its content is aligned to the top, so short pages
        // keep that height and leave the spare space below.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 430.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            when (item) {
                is SurveyItem.SurveyIntroduction -> ChallengeSurveyIntroductionPage(
                    challengeIntroObject = item,

                    )

                is SurveyItem.Question -> {
                    // The question is mapped from its API model again each time the page
                    // recomposes.
                    val question = SurveyQuestion.SurveyQuestionMapper.fromApiModel(item.questionItem)
                    // filterNotNull removes unanswered slots, so a list of all nulls arrives as an
                    // empty list.
                    SurveyQuestionsContainer(
                        question = question,
                        onResponse = onAnswer,
                        surveyResponseList = responses.filterNotNull()
                    )
                }

                is SurveyItem.Award -> ChallengeSurveyAwardPage(
                    title = item.responseMessage.orEmpty(),
                    // award points arrive as a decimal string
                    points = item.awardPoints.toDouble().roundToInt()
                )
            }
        }
    }
}
