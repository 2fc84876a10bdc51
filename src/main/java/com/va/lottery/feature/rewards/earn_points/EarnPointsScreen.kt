/*
 * Renders the earn-points screen. It collects the view model's flows into state, lists punchcards
 * and challenges in a lazy column, and drives a loyalty bottom sheet and several dialogs from
 * local flags. Picking a punchcard or challenge in the list sets local state, which opens the
 * sheet; dismissing the sheet clears that state again. The nullable activation and submission
 * statuses act as three-way signals: null means idle, true triggers a refresh, and false opens an
 * error dialog. The model must reset each status, or the same branch fires again on the next
 * recomposition.
 */
package com.va.lottery.feature.rewards.earn_points

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.va.lottery.R
import com.va.lottery.data.domain.rewards.PunchcardObject
import com.va.lottery.feature.loyalty.LoyaltyConfirmationDialog
import com.va.lottery.feature.loyalty.LoyaltyBottomSheet
import com.va.lottery.feature.loyalty.LoyaltyErrorDialog
import com.va.lottery.feature.rewards.RewardsState
import com.va.lottery.model.ChallengeSurveyApiModel
import com.va.lottery.view.header.compose.LotteryTopAppBar
import com.va.lottery.view.header.compose.rememberTopAppBarState
import app.ui.compose.BottomContentState
import earnpoints.EarnPointsAction
import earnpoints.EarnPointsLazyContent
import earnpoints.EarnPointsUiState
import earnpoints.Lambdas

/**
 * Hosts the list content, adding extra top padding only when the screen runs without its own top
 * bar.
 */
@Composable
fun EarnPointsComposableContent(
    modifier: Modifier,
    enabled: Boolean,
    state: EarnPointsUiState,
    navigationAction: (EarnPointsAction) -> Unit,
    onRefreshZallavex: () -> Unit,
    selectedPunchcard: (PunchcardObject) -> Unit,
    selectedChallenge: (ChallengeSurveyApiModel?) -> Unit
) {
    // This flag is remembered here rather than in the screen, so it is lost whenever this content
    // leaves composition.
    val loadSurvey = remember { mutableStateOf(false) }
    // Shadows the parameter and adds to whatever padding the caller already set: enabled=true adds
    // 16.dp, false adds 0.dp.
    val modifier = modifier.padding(top = (if (enabled) 16 else 0).dp)
    LazyColumn(modifier = modifier) {
        // The builder returns a LazyListScope extension; invoking it with this scope adds its
        // items to this column.
        EarnPointsLazyContent(
            state = state,
            loadSurvey = loadSurvey,
            onRefreshZallavex = onRefreshZallavex,
            selectedPunchcard = selectedPunchcard,
            navigationAction = navigationAction,
            selectedChallenge = selectedChallenge
        ).invoke(this)
    }
}

/**
 * enabled=true means the screen is embedded: the top app bar is hidden and the content gets the
 * 16.dp offset instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EarnPointsScreen(
    enabled: Boolean = false,
    onBackClick: () -> Unit,
    navigationAction: (EarnPointsAction) -> Unit,
    model: EarnPointsViewModel = hiltViewModel()
) {
    // Each value is read from its flow, so any new emission recomposes the screen and re-runs the
    // status checks further down.
    val punchcardActivationStatus = model.punchcardActivationStatus.collectAsState().value
    val pointsLimit = model.loyaltyPointsLimit.collectAsState().value
    val uiState = model.earnPointsUiState.collectAsState().value
    val surveyResponseList = model.surveyResponseList.collectAsState().value
    val surveyActivationStatus = model.surveySubmissionStatus.collectAsState().value
    val loadingSubmission = model.loadingSubmission.collectAsState().value

    val topBarState = rememberTopAppBarState()
    val showBottomDialog = remember { mutableStateOf(false) }
    val isSurveyDialogVisible = remember { mutableStateOf(false) }
    val showPunchcardDialog = remember { mutableStateOf(false) }
    val showLimitDialog = remember { mutableStateOf(false) }
    val isSurveyInProgress = remember { mutableStateOf(false) }
    val selectedPunchcard =
        remember { mutableStateOf<PunchcardObject?>(null) } // punchcard selected to do survey
    val selectedChallenge =
        remember { mutableStateOf<ChallengeSurveyApiModel?>(null) }
    val showChallengeErrorDialog = remember { mutableStateOf(false) }
    // The derivedStateOf below is created once inside remember, so it reads these holders to see
    // the latest statuses rather than the first ones.
    val currentSurveyActivationStatus = rememberUpdatedState(surveyActivationStatus)
    val currentLoadingSubmission = rememberUpdatedState(loadingSubmission)

    // True while the sheet has a reason to stay open: a submission result is pending or present, a
    // challenge is selected, the challenge error is showing, or a submission is loading.
    val shouldOpenModalSheet =
        remember {
            derivedStateOf {
                currentSurveyActivationStatus.value != null || selectedChallenge.value != null ||
                    showChallengeErrorDialog.value || currentLoadingSubmission.value
            }
        }
    // The sheet accepts a requested state change only when shouldOpenModalSheet is true, and each
    // request also copies that flag into isSurveyInProgress.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true) {
        isSurveyInProgress.value = shouldOpenModalSheet.value
        shouldOpenModalSheet.value
    }

    // Re-runs when either selection changes, so the sheet flag always matches whether anything is
    // selected.
    LaunchedEffect(selectedPunchcard.value, selectedChallenge.value) {
        // open up modal sheet when needed
        showBottomDialog.value =
            selectedPunchcard.value != null || selectedChallenge.value != null
    }

    // Keyed on the list, so it runs after each reload. On SUCCESS the selection is replaced by the
    // reloaded punchcard with the same name. If no name matches, find yields null, and the effect
    // above then closes the sheet.
    LaunchedEffect(uiState.punchcardList) { // if survey is success update punchcard information
        if (selectedPunchcard.value != null) {
            when (uiState.zallavexState) {
                RewardsState.SUCCESS -> {
                    selectedPunchcard.value =
                        uiState.punchcardList.find { it.name == selectedPunchcard.value?.name }
                }

                else -> {}
            }
        }
    }

    Scaffold(
        topBar = {
            if (!enabled) {
                // Shown only in standalone mode; the Scaffold padding then pushes the content
                // below it.
                LotteryTopAppBar(
                    headerType = BottomContentState.CollapseBottomContent.INSTANCE,
                    topBarState = topBarState,
                    onBackClick = onBackClick,
                    bottomContent = Lambdas.headerLambda
                )
            }
        }
    ) { padding ->
        EarnPointsComposableContent(
            modifier = Modifier
                .padding(top = padding.calculateTopPadding())
                .nestedScroll(topBarState.nestedScrollConnection),
            enabled = enabled, // navigation params
            state = uiState, // main UI state
            navigationAction = navigationAction, // used if navigation needed
            onRefreshZallavex = model::getPunchcardList,
            selectedPunchcard = { selectedPunchcard.value = it },
            selectedChallenge = { selectedChallenge.value = it }
        )

        // Dismissing clears both selections, which turns showBottomDialog off through the first
        // LaunchedEffect.
        LoyaltyBottomSheet(
            showSheet = showBottomDialog.value,
            sheetState = bottomSheetState,
            onDismiss = {
                selectedPunchcard.value = null
                selectedChallenge.value = null
                isSurveyInProgress.value = false
            },
            content = {
                EarnPointsSheetContent(
                    selectedPunchcard,
                    pointsLimit,
                    isSurveyInProgress,
                    selectedChallenge,
                    showLimitDialog,
                    surveyResponseList,
                    model,
                    loadingSubmission,
                    surveyActivationStatus,
                    showChallengeErrorDialog
                ).invoke(this)
            }
        )

        // This runs during composition. The status stays false until the survey dialog's dismiss
        // resets it, so the flag keeps being set on each recomposition until then.
        if(surveyActivationStatus == false){
            isSurveyDialogVisible.value = true
        }

        // The status is reset right after the refresh, so the next recomposition does not reload
        // the list again.
        if (punchcardActivationStatus == true) {
            model.getPunchcardList()
            model.resetPunchcardActivationStatus()
        } else if (punchcardActivationStatus == false) {
            showPunchcardDialog.value = true
        }

        // showLimitDialog is handed to the sheet content, which raises it. Confirming clears the
        // selected punchcard, which closes the sheet, and reloads the list; dismissing only hides
        // the dialog.
        if (showLimitDialog.value) {
            LoyaltyConfirmationDialog(
                onConfirm = {
                    selectedPunchcard.value = null
                    showLimitDialog.value = false
                    model.getPunchcardList()
                },
                onDismiss = {
                    showLimitDialog.value = false
                },
                title = stringResource(R.string.earn_points_punchcard_error_duplicate),
                message = stringResource(R.string.earn_points_punchcard_error_global)
            )
        }

        // Dismissing resets the status to null; otherwise a lingering false would set the flag
        // again at the check above.
        if (showPunchcardDialog.value) {
            LoyaltyErrorDialog(
                onDismiss = {
                    model.resetPunchcardActivationStatus()
                    showPunchcardDialog.value = false
                },
                title = stringResource(R.string.earn_points_title_unable_to_perform_request),
                message = stringResource(R.string.earn_points_message_permission_error)
            )
        }

        // Raised by the false submission status checked earlier during composition.
        if (isSurveyDialogVisible.value) {
            LoyaltyErrorDialog(
                onDismiss = {
                    // Cleared like the punch card status, else the false status reopens the dialog.
                    model.resetSurveySubmissionStatus()
                    isSurveyDialogVisible.value = false
                },
                title = stringResource(R.string.loyalty_survey_missing_error_title),
                message = stringResource(R.string.loyalty_survey_missing_error_body)
            )
        }

    }
}
