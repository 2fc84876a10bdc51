@file:JvmName("ChallengeSurveyScreenKt")

package app.survey

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.AppTypography
import app.theme.ColorPalette

import coil.compose.AsyncImage

import com.va.lottery.R
import com.va.lottery.feature.rewards.earn_points.challenges.survey.AnimatedHeaderOverlay
import com.va.lottery.model.QuestionOptionApiModel
import com.va.lottery.model.SurveyResponseItemApiModel
import com.va.lottery.model.SurveyResponseItemValueApiModel

/**
 * Composable function to render the main container for the survey during a challenge.
 *
 * @param title The title of the survey.
 * @param items The list of survey items (questions, etc.).
 * @param questionResponseList The list of response objects for the survey.
 * @param onResponse Callback when an answer is selected/typed.
 * @param pagerState State for managing the survey pages (swipe).
 * @param modifier Modifier to apply to the container.
 */
@Composable
fun ChallengeSurveyContainer(
    title: String,
    items: List<SurveyItem>,
    questionResponseList: List<SurveyResponseItemApiModel>,
    onResponse: (SurveyResponseItemApiModel, Boolean) -> Unit,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    // Only QuestionItem entries are counted, so other item kinds never add to the total. It is
    // remembered with items as its key, so it is recomputed whenever the list changes.
    val questionCount = remember(items) { items.filterIsInstance<SurveyItem.Question>().size }

    // The current page must index into items. An empty list, or a page past the end, throws here.
    val currentItem = items[pagerState.currentPage]
    // The progress chip is shown only while a question page is current.
    val showProgress = currentItem is SurveyItem.Question

    LazyColumn(
        content = remember(title, pagerState, items, showProgress, onResponse, questionResponseList) {
            SurveyContainerContent(
                pagerState = pagerState,
                items = items,
                title = title,
                showProgress = showProgress,
                questionCount = questionCount,
                onAnswer = onResponse,
                responses = questionResponseList
            )
        },
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
    )
}

/**
 * A small chip UI component to show the current page progress.
 *
 * @param currentIndex Index of the current survey page.
 * @param totalPages Total number of questions.
 * @param modifier Modifier to apply.
 */
@Composable
fun PageProgressChipComponent(
    currentIndex: Int,
    totalPages: Int,
    modifier: Modifier = Modifier,
) {
    // Indexes above totalPages are pulled back by one. With totalPages 5, index 6 shows 5 and
    // index 3 stays 3. Only one is subtracted, so index 7 shows 6.
    val displayIndex = if (currentIndex <= totalPages) currentIndex else currentIndex - 1

    Surface(
        shape = RoundedCornerShape(4.dp),
        color = ColorPalette.paletteColor46,
        modifier = modifier,
        content = {
            Text(
                text = "$displayIndex/$totalPages",
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                color = Color.White,
                fontSize = 11.sp
            )
        },
    )
}

/**
 * Composable to display all the options for a single survey question.
 *
 * @param question The survey question.
 * @param surveyResponseList The response objects for this question.
 * @param onResponse Callback when an answer is selected/entered.
 * @param modifier Modifier to apply.
 */
@Composable
fun SurveyOptionsItemsList(
    question: SurveyQuestion,
    surveyResponseList: List<SurveyResponseItemApiModel>,
    onResponse: (SurveyResponseItemApiModel, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        when (question) {
            is SurveyQuestion.RadioButtonQuestion -> {
                SurveyRadioButtonOptionItem(
                    question = question,
                    surveyResponseList = surveyResponseList,
                    onResponse = { onResponse(question.id.optionResponse(it), false) },
                )
            }

            is SurveyQuestion.CheckboxQuestion -> {
                SurveyCheckboxOptionItem(
                    question = question,
                    surveyResponseList = surveyResponseList,
                    onResponse = { onResponse(question.id.optionResponse(it), true) },
                )
            }

            is SurveyQuestion.TextQuestion -> {
                SurveyFreeResponseItem(
                    question = question,
                    surveyResponseList = surveyResponseList,
                    onResponse = SurveyResponseMapper(question) { onResponse(it, false) },
                    modifier = Modifier.fillMaxWidth()
                )
            }

            is SurveyQuestion.RatingQuestion -> {
                // Rating questions show no options here.
            }
        }
        Spacer(Modifier.height(100.dp))

    }
}

/** The answer of question [this] that picks [option] (a QuestionOptionApiModel). */
private fun Int.optionResponse(option: Any) =
    SurveyResponseItemApiModel(this, SurveyResponseItemValueApiModel.kotlinIntWrapper((option as QuestionOptionApiModel).id))

/**
 * Composable container that holds a single survey question and its options.
 *
 * @param surveyResponseList List of response objects.
 * @param onResponse Callback to record the answer.
 * @param question The question being displayed.
 */
@Composable
fun SurveyQuestionsContainer(
    surveyResponseList: List<SurveyResponseItemApiModel>,
    onResponse: (SurveyResponseItemApiModel, Boolean) -> Unit,
    question: SurveyQuestion,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
    ) {
        Text(
            text = stringResource(question.questionTypeRes.value),
            color = ColorPalette.paletteColor46,
            fontSize = 8.sp,
            modifier = Modifier.fillMaxWidth()
        )

        Text(
            text = question.question,
            style = AppTypography.typography.titleMedium,
            modifier = Modifier.fillMaxWidth(),
        )

        // The description and its spacer appear only when text is present, so an empty description
        // leaves no extra gap.
        if (question.description.isNotEmpty()) {
            Spacer(Modifier.height(16.dp))
            Text(
                text = question.description,
                color = ColorPalette.paletteColor04,
                fontSize = 14.sp,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Spacer(Modifier.height(16.dp))

        SurveyOptionsItemsList(
            question = question,
            surveyResponseList = surveyResponseList,
            onResponse = onResponse,
        )

        Spacer(Modifier.height(50.dp))
    }
}

/**
 * A header composable showing the challenge image, animated when the swoops page is shown,
 * above the swoops background.
 *
 * @param pagerState Pager state to detect current page.
 * @param swoopsPageIndex Index where the swoop animation should appear.
 * @param imageUrl URL of challenge image.
 */
@Composable
fun SwoopsHeader(
    pagerState: PagerState,
    swoopsPageIndex: Int,
    imageUrl: String,
) {
    val currentPageIndex = pagerState.currentPage
    // The derived state is recreated whenever the current page changes, so the flag is re-read
    // after each swipe.
    val isSwoopsPage by remember(currentPageIndex) {
        derivedStateOf {
            pagerState.currentPage == swoopsPageIndex
        }
    }

    // Every header animation uses the same one-second tween, so size, blur, padding and overlay
    // move together. Entering the swoops page grows the height from 314dp to 600dp.
    val imageHeight by animateDpAsState(
        targetValue = if (isSwoopsPage) 600.dp else 314.dp,
        animationSpec = tween(1000)
    )

    val imageWidth by animateDpAsState(
        targetValue = if (isSwoopsPage) 700.dp else LocalConfiguration.current.screenWidthDp.dp,
        animationSpec = tween(1000)
    )

    val blurRadius by animateDpAsState(
        targetValue = if (isSwoopsPage) 8.dp else 0.dp,
        animationSpec = tween(1000)
    )

    val topPadding by animateDpAsState(
        targetValue = if (isSwoopsPage) 80.dp else 0.dp,
        animationSpec = tween(1000)
    )
    val bottomPadding by animateDpAsState(
        targetValue = if (isSwoopsPage) 14.dp else 0.dp,
        animationSpec = tween(1000)
    )

    val overlayColor by animateColorAsState(
        targetValue = if (isSwoopsPage) ColorPalette.paletteColor11.copy(alpha = 0.6f) else Color.Transparent,
        animationSpec = tween(1000)
    )

    // These are the current animated values, bundled for the overlay so it tracks the image frame
    // by frame.
    val headerDimens = HeaderDimens(
        imageHeight = imageHeight,
        imageWidth = imageWidth,
        blurRadius = blurRadius,
        topPadding = topPadding,
        bottomPadding = bottomPadding,
        overlayColor = overlayColor,
    )

    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // This box stays 314dp tall with 14dp bottom padding, matching the non-swoops image
        // height. The enlarged image overflows it instead of resizing the layout.
        Box(
            Modifier
                .fillMaxWidth()
                .height(314.dp)
                .padding(bottom = 14.dp),
            contentAlignment = Alignment.TopStart,
        ) {

            AsyncImage(
                model = imageUrl,
                contentDescription = "Challenge Image",
                modifier = Modifier
                    .blur(blurRadius)
                    .wrapContentSize(Alignment.Center, unbounded = true)
                    .height(imageHeight)
                    .width(imageWidth)
                    .padding(top = topPadding, bottom = bottomPadding),
                placeholder = painterResource(R.drawable.bg_more_menu_img),
                error = painterResource(R.drawable.bg_more_menu_img),
                contentScale = ContentScale.FillBounds
            )


            // The overlay is drawn after the image, so it sits on top of it.
            AnimatedHeaderOverlay(headerDimens, isSwoopsPage)


        }
        // Drawn after the header box and aligned to the bottom, the swoops image paints over the
        // lower edge of the header.
        Image(
            painter = painterResource(R.drawable.swoops),
            contentDescription = "Swoops background",
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        )
    }

}
