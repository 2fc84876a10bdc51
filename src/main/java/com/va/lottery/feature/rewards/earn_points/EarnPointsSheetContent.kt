/*
 * Draws the loyalty sheet from shared MutableState holders: a selected punchcard, a selected
 * challenge, or both, in that order. Each block reads its state's value, so setting or clearing a
 * holder elsewhere redraws the sheet. Dismissing either block clears the expanded flag, the
 * punchcard and the challenge together. Punchcard opt-in either shows the sheet or activates the
 * card through EarnPointsViewModel. Challenge answers, submission and cleanup also go to the view
 * model, and completion is written into showConfirm.
 */
package com.va.lottery.feature.rewards.earn_points

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.va.lottery.data.domain.rewards.PunchcardObject
import com.va.lottery.data.domain.rewards.PunchcardStatus
import com.va.lottery.feature.rewards.earn_points.challenges.ChallengesDetailComposable
import com.va.lottery.model.ChallengeSurveyApiModel
import com.va.lottery.model.SurveyResponseApiModel
import com.va.lottery.model.SurveyResponseItemApiModel
import zallavex.PunchcardDetailComposable
import rewards.RewardsLimitDescription

/**
 * Content of the loyalty bottom sheet: shows the selected punchcard and the selected challenge.
 */
class EarnPointsSheetContent(
	val punchcardState: MutableState<PunchcardObject?>,
	val activeIndicator: RewardsLimitDescription?,
	val expanded: MutableState<Boolean>,
	val selectedChallenge: MutableState<ChallengeSurveyApiModel?>,
	val sheetVisible: MutableState<Boolean>,
	val surveyItems: List<SurveyResponseItemApiModel>,
	val viewModel: EarnPointsViewModel,
	val enabled: Boolean,
	val scrollToLatest: Boolean?,
	val showConfirm: MutableState<Boolean>,
) {
	@Composable
	operator fun invoke(scope: ColumnScope) {
		punchcardState.value?.let { punchcard ->
			// The indicator is only shown for active zallavex
			val indicator = activeIndicator.takeIf { punchcard.punchcardStatus == PunchcardStatus.ACTIVE }
			// The lambda captures the state holders and not their values, so it clears whatever is
			// selected at the moment it is called.
			val onDismiss = remember { { clearSelection(expanded, punchcardState, selectedChallenge) } }
			// Opting in to a card already active shows the duplicate message; otherwise the card is
			// activated and the screen reacts to the result.
			val onRedeemChallenge = remember(viewModel, punchcard) {
				{
					if (punchcard.punchcardStatus == PunchcardStatus.ACTIVE) sheetVisible.value = true
					else viewModel.activatePunchcard(punchcard.punchcardId)
				}
			}
			PunchcardDetailComposable(
				closePunchcard = onDismiss,
				punchcard = punchcard,
				onOptInClick = onRedeemChallenge,
				rewardsLimitDescription = indicator,
			)
		}

		val challenge = selectedChallenge.value
		if (challenge != null) {
			val isExpanded = expanded.value
			// The view model's survey submission status is reset before the selection is cleared,
			// so both happen in one dismiss.
			val onDismissChallenge = remember(viewModel) {
				{
					viewModel.resetSurveySubmissionStatus()
					clearSelection(expanded, punchcardState, selectedChallenge)
				}
			}
			val onAnswer: (SurveyResponseItemApiModel, Boolean) -> Unit = remember(viewModel) { viewModel::setSurveyResponseList }
			// Keys are compared by equality, so a changed surveyItems list builds a new lambda
			// that submits the latest answers under the challenge's id.
			val onSubmit = remember(viewModel, challenge, surveyItems) {
				{ viewModel.submitChallenges(challenge.id, SurveyResponseApiModel(surveyItems)) }
			}
			val onViewModelAction = remember(viewModel) { { viewModel.cleanSurveyResponseList() } }
			val onExpand = remember { { expanded.value = false } }
			// This stores the flag that the detail composable reports, so the dialog shown depends
			// on that flag.
			val onCompleted: (Boolean) -> Unit = remember { { showConfirm.value = it } }
			// Arguments are positional. Several are () -> Unit, so swapping two of them would
			// still compile and would wire the wrong action.
			ChallengesDetailComposable(
				surveyItems,
				onDismissChallenge,
				challenge,
				onAnswer,
				onSubmit,
				onViewModelAction,
				enabled,
				Modifier,
				isExpanded,
				onExpand,
				onCompleted,
				scrollToLatest
			)
		}
	}

	/** Closes the sheet: no punchcard or challenge selected, no survey in progress. */
	private fun clearSelection(
		expanded: MutableState<Boolean>,
		punchcard: MutableState<PunchcardObject?>,
		challenge: MutableState<ChallengeSurveyApiModel?>,
	) {
		expanded.value = false
		punchcard.value = null
		challenge.value = null
	}
}
