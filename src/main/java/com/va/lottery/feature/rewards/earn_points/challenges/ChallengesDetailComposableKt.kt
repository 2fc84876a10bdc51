/*
 * Renders one challenge survey as a paged screen with a header image, a pager of survey pages, a
 * bottom action button and a close button. The page list is built once from the challenge model.
 * The current pager page then decides the action button's label, whether it is enabled and what a
 * tap does. Responses are held by the caller in questionResponseList and come back through
 * onResponse; this screen only reads them to validate the current question. Leaving the screen
 * clears the responses, and a confirmation dialog can appear on question pages before closing.
 */
package com.va.lottery.feature.rewards.earn_points.challenges

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.va.lottery.R
import com.va.lottery.feature.loyalty.LoyaltyConfirmationDialog
import com.va.lottery.feature.loyalty.LoyaltyFilledTextButton
import com.va.lottery.feature.rewards.earn_points.challenges.survey.SurveyPageNavAction
import com.va.lottery.feature.rewards.earn_points.challenges.survey.SurveyPageNavCallbackAction
import com.va.lottery.feature.rewards.earn_points.challenges.survey.SurveyPageNavDelayedAction
import com.va.lottery.feature.rewards.earn_points.challenges.survey.SurveyPageNavLoggedAction
import com.va.lottery.feature.rewards.earn_points.challenges.survey.SurveyPageNavTimedAction
import com.va.lottery.model.ChallengeSurveyApiModel
import com.va.lottery.model.SurveyResponseItemApiModel
import com.va.lottery.model.SurveyResponseItemValueApiModel
import datetime.DateUtils
import kotlinx.coroutines.delay
import app.survey.ChallengesSurveyButtonState
import app.survey.SurveyItem
import app.survey.SurveyQuestion
import app.survey.ChallengeSurveyContainer
import app.theme.ColorPalette

/**
 * Callers own the response list, the submitting flag and both completion flags. This function
 * keeps only the pager position, the page list and the close-dialog flag. completed drives the
 * jump to the award page, while completedState opens the close dialog after a delay.
 */
@Composable
fun ChallengesDetailComposable(
    questionResponseList: List<SurveyResponseItemApiModel>,
    closeChallengeDetail: () -> Unit,
    model: ChallengeSurveyApiModel,
    onResponse: (SurveyResponseItemApiModel, Boolean) -> Unit,
    onSubmit: () -> Unit,
    resetSurveyResponses: () -> Unit,
    isSubmitting: Boolean,
    modifier: Modifier = Modifier,
    completedState: Boolean,
    resetCloseConfirmation: () -> Unit,
    isQuestionPage: (Boolean) -> Unit,
    completed : Boolean?,
) {

    // remember has no keys, so the list is built once when the screen enters composition. A later
    // model with different definitions does not change the pages, and the pager's page count reads
    // this same list.
    val surveyItems = remember {
        val surveyDefinitions = model.responseSetting.definitions
        // A missing details value or end date becomes an empty string; a present end date is
        // parsed from ISO form and reformatted as a slash date.
        val introItem = SurveyItem.SurveyIntroduction(
            heading = model.heading,
            subheading = model.subheading,
            body = model.body,
            details = model.details ?: "",
            endDate = model.responseEndDate?.let { DateUtils.formatSlashDate(DateUtils.parseIsoFlexible(it)) }
                ?: "",
            awardPoints = model.awardAmount
        )
        // The award page comes after the last question.
        val awardItem = SurveyItem.Award(
            awardPoints = model.awardAmount,
            responseMessage = model.responseMessage
                ?: "",
            position = surveyDefinitions.size,
        )
        // Question positions run from 0 to n-1 in definition order, so with three definitions the
        // award's position 3 is one past the last question.
        val questionItems = surveyDefinitions.mapIndexed { iterator, question ->
            SurveyItem.Question(
                questionItem = question,
                position = iterator
            )
        }
        // Intro and award items are added ahead of the questions, and each item's index decides
        // the final page order: the introduction, the questions, then the award.
        mutableListOf<SurveyItem>(introItem, awardItem).apply {
            addAll(questionItems)
            if (size > 1) {
                sortBy { it.index }
            }
        }.toList()
    }

    // Header image height in dp, starting at 300; it is only read when sizing the image below.
    val imageHeight = remember { mutableIntStateOf(300) }

    val coroutineScope = rememberCoroutineScope()
    val pagerState = rememberPagerState(
        pageCount = { surveyItems.size }
    )
    val focusManager = LocalFocusManager.current
    // Set by the close button and by the completedState effect, and cleared only from the dialog's
    // own callbacks.
    val closeDialogVisibility = remember { mutableStateOf(false) }
    // True on any question page. It gates the close dialog, the close button's confirmation path
    // and the isQuestionPage report to the caller.
    val isValidationState = surveyItems[pagerState.currentPage] is SurveyItem.Question
    // Recomputed on every recomposition from the current page and the latest responses, so the
    // button's enabled state follows answers as they arrive.
    val actionButtonState: ChallengesSurveyButtonState = when (val currentItem =
        surveyItems[pagerState.currentPage]) {
        is SurveyItem.SurveyIntroduction -> ChallengesSurveyButtonState(
            isEnabled = true, action = SurveyPageNavAction(
                coroutineScope, pagerState, focusManager
            ), text = R.string.next_button_text
        )

        is SurveyItem.Question -> {
            // The last question submits instead of advancing. The current item is itself a
            // Question, so last() always has an element here.
            val isLastPage = currentItem == surveyItems.filterIsInstance<SurveyItem.Question>().last()
            val buttonText = if (isLastPage) R.string.submit_button_text else R.string.next_button_text
            // The when is this branch's value, so it must cover every SurveyQuestion type the
            // mapper returns. Each type gets its own navigation action, and each action is given
            // isLastPage and onSubmit.
            when (val mappedQuestion = SurveyQuestion.SurveyQuestionMapper.fromApiModel(currentItem.questionItem)) {
                is SurveyQuestion.TextQuestion -> {
                    // Only a string response counts, because the safe cast turns any other value
                    // kind into null. A required text question answered with an empty string also
                    // stays disabled.
                    val responseValue = questionResponseList.find { it.id == mappedQuestion.id }?.value as? SurveyResponseItemValueApiModel.kotlinStringWrapper
                    val isValid = !mappedQuestion.required || (responseValue?.value?.isNotEmpty() == true)

                    ChallengesSurveyButtonState(
                        isEnabled = isValid, action = SurveyPageNavCallbackAction(
                            isLastPage,
                            coroutineScope,
                            pagerState,
                            focusManager,
                            onSubmit,
                        ), text = buttonText
                    )
                }

                is SurveyQuestion.CheckboxQuestion -> {
                    // Any entry carrying this question's id is enough, so one checked option makes
                    // a required checkbox question valid.
                    val responseValues = questionResponseList.filter { it.id == mappedQuestion.id }
                    val isValid = !mappedQuestion.required || responseValues.isNotEmpty()

                    ChallengesSurveyButtonState(
                        isEnabled = isValid, action = SurveyPageNavDelayedAction(
                            isLastPage,
                            coroutineScope,
                            pagerState,
                            focusManager,
                            onSubmit
                        ), text = buttonText
                    )
                }

                is SurveyQuestion.RadioButtonQuestion -> {
                    // Only the first entry with the question's id is checked, and that entry must
                    // carry a non-null value.
                    val isValid = if (!mappedQuestion.required) true else {
                        val responseValue = questionResponseList.find { it.id == mappedQuestion.id }
                        responseValue?.value != null
                    }

                    ChallengesSurveyButtonState(
                        isEnabled = isValid, action = SurveyPageNavTimedAction(
                            isLastPage,
                            coroutineScope,
                            pagerState,
                            focusManager,
                            onSubmit,
                        ), text = buttonText
                    )
                }

                is SurveyQuestion.RatingQuestion -> {
                    // Rating questions are always enabled, whether they are required or not.
                    ChallengesSurveyButtonState(
                        isEnabled = true, action = SurveyPageNavLoggedAction(
                            isLastPage,
                            coroutineScope,
                            pagerState,
                            focusManager,
                            onSubmit
                        ), text = buttonText
                    )
                }
            }
        }

        is SurveyItem.Award -> {
            // The award page's button leaves the challenge instead of moving to another page.
            ChallengesSurveyButtonState(
                isEnabled = true, action = closeChallengeDetail, text = R.string.survey_award_button
            )
        }
    }
    // When the composable leaves composition for any reason, including after a submit, the
    // caller's responses are cleared.
    DisposableEffect(Unit) {
        onDispose {
            resetSurveyResponses()
        }
    }
    // Restarts whenever completedState changes. If it turns true and then false within 500 ms, the
    // coroutine is cancelled before the flag is set, so no dialog opens.
    LaunchedEffect(key1 = completedState) {
        if(completedState){
            delay(500)
            closeDialogVisibility.value = true
        }
    }
    // Fires on first composition and then only when the page switches between a question page and
    // a non-question page, not on every page turn.
    LaunchedEffect(key1 = isValidationState) {
            isQuestionPage(isValidationState)
    }

    // Jump to the award page (the last one) once the survey is reported as completed
    ScrollToLatestEffect(key = completed, completed = completed, pagerState = pagerState, challenges = surveyItems)

    // Children stack in order: the image, the pager content, the faded button bar at the bottom,
    // then the close button on top.
    Box(modifier = modifier
        .fillMaxSize(1f)
        .background(Color.White)) {

        // The push_icon drawable shows while loading and on error. FillBounds stretches the image
        // to the full width and the fixed height.
        AsyncImage(
            model = model.imageUrl,
            contentDescription = "Challenge Image",
            modifier = Modifier
                .fillMaxWidth()
                .height(imageHeight.intValue.dp),
            placeholder = painterResource(id = R.drawable.push_icon),
            error = painterResource(id = R.drawable.push_icon),
            contentScale = ContentScale.FillBounds
        )
        // Gets the same page list and pager state as the action button, so both agree on the
        // current page; answers leave through onResponse.
        ChallengeSurveyContainer(
            title = model.imageUrl,
            items = surveyItems,
            questionResponseList = questionResponseList,
            onResponse = onResponse,
            pagerState = pagerState,
            modifier = Modifier.fillMaxWidth()
        )
        // The gradient runs from transparent to white by 35% of the bar's height, so pager content
        // fades out behind the button.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(
                    brush = Brush.verticalGradient(
                        0f to Color(Color.Transparent.value),
                        0.35f to Color(Color.White.value),
                        1f to Color(Color.White.value),
                    )
                )
        ) {

            // While submitting, the button is disabled regardless of validation and shows a
            // spinner in place of its label.
            LoyaltyFilledTextButton(
                isEnabled = if (isSubmitting) false else actionButtonState.isEnabled,
                backgroundColor = ColorPalette.paletteColor46,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 64.dp)
                    .padding(top = 60.dp, bottom = 64.dp),
                onClick = { actionButtonState.action() },
                content = {
                    if (isSubmitting) {
                        CircularProgressIndicator()
                    } else {
                        Text(text = stringResource(id = actionButtonState.text))
                    }
                }
            )
        }
        // With no responses, or off a question page, closing is immediate. With at least one
        // response on a question page, the dialog is raised first.
        IconButton(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.margin_card_view))
                .size(dimensionResource(id = R.dimen.app_status_bar_height))
                .shadow(
                    elevation = 5.dp,
                    shape = CircleShape,
                    clip = false,
                ),
            onClick = {
                val hasData = questionResponseList.isNotEmpty() && isValidationState
                if (hasData) {
                    closeDialogVisibility.value = true
                } else {
                    closeChallengeDetail()
                }
            },
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = Color.White,
                contentColor = Color.Black
            ),
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_cancel),
                    contentDescription = ""
                )
            }
        )
    }
    // The dialog shows only on a question page, even when the flag was set elsewhere. When it is
    // not shown, resetCloseConfirmation runs during composition, and again on each recomposition
    // that takes this branch.
    if (closeDialogVisibility.value && isValidationState) {
        // Dismissing resets the confirmation, hides the dialog and leaves the challenge.
        // Confirming only resets and hides it, so the user stays on the survey.
        LoyaltyConfirmationDialog(
            onDismiss = {
                closeDialogVisibility.value = false
                resetCloseConfirmation()
                closeChallengeDetail()
            },
            onConfirm = {
                resetCloseConfirmation()
                closeDialogVisibility.value = false
            },
            title = stringResource(id = R.string.warn),
            message = stringResource(id = R.string.popup_message_text),
        )
    } else {
        resetCloseConfirmation()
    }
}
