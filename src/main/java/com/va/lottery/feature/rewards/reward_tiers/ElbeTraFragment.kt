/*
 * Shows the reward tiers screen as Compose content inside a fragment. onCreateView wraps the
 * content in the scaffold, and the scaffold passes its padding and the top bar's nested scroll
 * connection down to the content. The content collects two view model flows and lays out tier
 * status, badges and tier pages in one dynamic grid. When a complete survey is picked from the
 * badges card, the content opens a bottom sheet for it. Remembered local flags link the sheet, the
 * swipe guard and the error dialog to the view model's survey submission status, and every dismiss
 * path resets that status.
 */
package com.va.lottery.feature.rewards.reward_tiers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.viewModels
import com.va.lottery.R
import com.va.lottery.feature.composables.DynamicScreenContent
import com.va.lottery.feature.composables.buildItems
import com.va.lottery.feature.loyalty.LoyaltyBottomSheet
import com.va.lottery.feature.loyalty.LoyaltyErrorDialog
import com.va.lottery.feature.loyalty.LoyaltyUiState
import com.va.lottery.feature.loyalty.tiers.LoyaltyTiersCard
import com.va.lottery.feature.loyalty.tiers.TierPage
import com.va.lottery.feature.rewards.earn_points.challenges.ChallengesDetailComposable
import com.va.lottery.model.ChallengeSurveyApiModel
import app.theme.LotteryTheme
import rewards.MyBadgesCard
import rewards.RewardsTierStatus
import rewards.ElbeTra
import app.ui.compose.BottomContentState
import com.va.lottery.view.header.compose.LotteryTopAppBar
import com.va.lottery.view.header.compose.rememberTopAppBarState
import app.elbetra.ElbeTraComposables
import earnpoints.ChallengeSurvey
import com.va.lottery.model.SurveyResponseApiModel
import androidx.navigation.fragment.NavHostFragment

class ElbeTraFragment : ElbeTraFragmentBase() {

    /**
     * The view model is scoped to this fragment and is created lazily on first access, which here
     * happens during composition.
     */
    val viewModel by viewModels<ElbeTraViewModel>()

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ElbeTraScreenContent(
        modifier: Modifier = Modifier,
        bottomPadding: Dp,
        nestedScrollConnection: NestedScrollConnection? = null,
    ) {
        val badgeQuiz = viewModel.elbeTraUiState.collectAsState().value.badgeQuiz

        val stagGridState = rememberLazyStaggeredGridState()

        // With an initial value of null, userInfo stays null until the first emission, so each
        // card below uses its fallback: empty strings, no badges, or ElbeTra.tiers.
        val loyaltyState = viewModel.loyaltyState.collectAsState(initial = null).value

        // Any state other than Success also yields null.
        val userInfo = (loyaltyState as? LoyaltyUiState.Success)?.userInfo

        val state = viewModel.elbeTraUiState.collectAsState().value

        // The LaunchedEffect below keeps this in step with selectedQuiz.
        val isSheetVisible = remember { mutableStateOf(false) }

        val showDialog = remember { mutableStateOf(false) }

        // This is set when a swipe-to-dismiss is refused; the detail composable receives it and
        // clears it through its callback.
        val shouldHideSheet = remember { mutableStateOf(false) }

        val selectedQuiz = remember { mutableStateOf<ChallengeSurveyApiModel?>(null) }

        // The detail composable reports into this flag, and the swipe guard reads it.
        val isQuizSubmitted = remember { mutableStateOf(false) }

        fun resetSelection() {
            selectedQuiz.value = null
            shouldHideSheet.value = false
        }

        // Only an explicit false raises the dialog; null and true leave it as it is. The flag is
        // cleared only by the dialog's dismiss handler.
        if (state.surveySubmissionStatus == false) {
            showDialog.value = true
        }

        // This is true when no quiz is selected, when submission succeeded, when there are no
        // responses, or when isQuizSubmitted is false. For example, with a quiz selected, a null
        // status, two responses and isQuizSubmitted true, the result is false and the guard below
        // applies.
        val isSurveyHidden = remember {
            derivedStateOf {
                selectedQuiz.value == null || state.surveySubmissionStatus == true || state.questionResponseList.isEmpty() || isQuizSubmitted.value.not()
            }
        }

        // Swiping the sheet away is blocked while a survey is in progress; the alert is shown instead.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { sheetValue ->
            if (sheetValue == SheetValue.Hidden && !isSurveyHidden.value) {
                // Recording the refused swipe lets the detail composable react through its hide
                // flag.
                shouldHideSheet.value = true
                // Returning false keeps the sheet at its current value.
                return@rememberModalBottomSheetState false
            } else {
                // Every other transition, including expanding, goes ahead.
                return@rememberModalBottomSheetState true
            }
        })


        // This reruns on each selection change, so showSheet turns true after a quiz is picked and
        // false once the selection is cleared.
        LaunchedEffect(key1 = selectedQuiz.value) {
            isSheetVisible.value = selectedQuiz.value != null
        }

        // The order of the addContent calls sets the item order in the grid.
        DynamicScreenContent(
            modifier = modifier,
            content = buildItems {
                addContent {
                    // bottomPadding carries the scaffold's top padding, so this leading spacer
                    // keeps the first card below the top bar.
                    Spacer(modifier = Modifier.height(bottomPadding))
                }

                addContent {
                    // Empty strings are used when userInfo or its current tier is missing.
                    RewardsTierStatus(
                        userInfo,
                        imageUrl = userInfo?.currentTier?.badgeUrl ?: "",
                        title = userInfo?.currentTier?.label ?: ""
                    )
                }

                addContent {
                    val badges = userInfo?.badges ?: emptyList()
                    MyBadgesCard(badges, badgeQuiz) {
                        // Only a complete survey can be answered here.
                        (badgeQuiz as? ChallengeSurvey.CompleteSurvey)?.survey?.let { selectedQuiz.value = it }
                    }
                }

                addContent {
                    LoyaltyTiersCard(tiers = userInfo?.tiers ?: ElbeTra.tiers) { index ->
                        // The default tier at the same index stands in for a missing one.
                        val tier = userInfo?.tiers?.getOrNull(index) ?: ElbeTra.tiers[index]
                        TierPage(tierToDisplay = tier, userInfo = userInfo)
                    }
                }

                addContent {
                    // The trailing spacer takes the navigation bar inset, so the last card is not
                    // drawn under the system bar.
                    Spacer(modifier = Modifier.navigationBarsPadding())
                }
            },
            state = stagGridState,
            connection = nestedScrollConnection,
        )

        // The local copy lets the lambdas below capture a non-null quiz through a smart cast.
        val currentQuiz = selectedQuiz.value

        // The sheet is composed only while a quiz is selected; clearing the selection removes it
        // entirely.
        if (currentQuiz != null) {

            LoyaltyBottomSheet(
                showSheet = isSheetVisible.value,
                sheetState = sheetState,
                onDismiss = {
                    resetSelection()
                    viewModel.resetSurveySubmissionStatus()
                },
            ) {
                // The arguments are positional, so their order must match
                // ChallengesDetailComposable's parameters. They are: responses, close, quiz,
                // response update, submit, status reset, loading flag, modifier, hide flag,
                // hide-flag reset, submitted report, status.
                ChallengesDetailComposable(
                    state.questionResponseList,
                    {
                        resetSelection()
                        viewModel.resetSurveySubmissionStatus()
                    },
                    currentQuiz,
                    { response, isMultipleChoice ->
                        viewModel.setSurveyResponseList(response, isMultipleChoice)
                    },
                    {
                        // This submits the current quiz's id together with the response list read
                        // in this composition.
                        viewModel.submitChallenges(currentQuiz.id, SurveyResponseApiModel(state.questionResponseList))
                    },
                    {
                        viewModel.resetSurveySubmissionStatus()
                    },
                    state.isLoadingSubmission,
                    Modifier,
                    shouldHideSheet.value,
                    {
                        shouldHideSheet.value = false
                    },
                    {
                        isQuizSubmitted.value = it
                    },
                    state.surveySubmissionStatus,
                )
            }
        }

        if (showDialog.value) {
            // Dismissing resets the view model status as well as the local flag. If the status
            // stayed false, the check above would raise the dialog again on the next
            // recomposition.
            LoyaltyErrorDialog(
                title = stringResource(R.string.loyalty_dialog_title),
                message = stringResource(R.string.loyalty_dialog_message),
                onDismiss = {
                    viewModel.resetSurveySubmissionStatus()
                    showDialog.value = false
                }
            )
        }

    }

    /** The reward tiers screen: the collapsing top bar with its header, over [composable]. */
    @Composable
    private fun ElbeTraScaffold(composable: @Composable (PaddingValues, NestedScrollConnection) -> Unit) {
        // The top bar's nestedScrollConnection is handed to the content, so scrolling the grid
        // reaches the top bar.
        val topBarState = rememberTopAppBarState()
        Scaffold(
            topBar = {
                LotteryTopAppBar(
                    headerType = BottomContentState.CollapseBottomContent.INSTANCE,
                    topBarState = topBarState,
                    onBackClick = { NavHostFragment.findNavController(this).popBackStack() },
                    bottomContent = ElbeTraComposables.headerLambda,
                )
            },
            content = { padding -> composable(padding, topBarState.nestedScrollConnection) },
        )
    }

    /**
     * The view is a ComposeView built in code rather than an inflated layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // The composition is disposed with the view tree's lifecycle, so it does not outlive the
        // fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            LotteryTheme {
                // The scaffold's top padding is passed as bottomPadding.
                ElbeTraScaffold(
                    composable = { padding, connection ->
                        ElbeTraScreenContent(
                            bottomPadding = padding.calculateTopPadding(),
                            nestedScrollConnection = connection,
                        )
                    },
                )
            }
        }
    }
}
