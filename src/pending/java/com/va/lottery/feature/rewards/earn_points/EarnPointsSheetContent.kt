package com.va.lottery.feature.rewards.earn_points

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.composables.ErrorFlagSetter
import app.text.IndexedAction2
import app.ui.actions.TaskDispatcher
import app.ui.lambdas.ActionThunk
import com.va.lottery.data.domain.rewards.PunchcardObject
import com.va.lottery.data.domain.rewards.PunchcardStatus
import com.va.lottery.feature.rewards.earn_points.challenges.ChallengesDetailComposable
import com.va.lottery.model.ChallengeSurveyApiModel
import com.va.lottery.model.SurveyResponseItemApiModel
import earnpoints.ClearStateOrDebugLambda
import earnpoints.ResetSurveyAction
import earnpoints.SetBooleanStateAction
import earnpoints.SubmitChallengeOrTiersAction
import zallavex.PunchcardDetailComposable
import rewards.RewardsLimitDescription

/**
 * Content of the loyalty bottom sheet: shows the selected punchcard and the selected challenge.
 */
class EarnPointsSheetContent(
	val punchcardState: MutableState<PunchcardObject?>,
	val activeIndicator: RewardsLimitDescription,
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
		// The punchcard and challenge sections are independent: both render when both are set,
		// neither when both are null.
		punchcardState.value?.let { punchcard ->
			// The indicator is only shown for active zallavex
			val indicator = activeIndicator.takeIf { punchcard.punchcardStatus == PunchcardStatus.ACTIVE }
			// Keyless remember keeps the callback from first composition, so the state holders
			// passed then must stay the same instances.
			val onDismiss = remember { ClearStateOrDebugLambda(expanded, 0, punchcardState, selectedChallenge) }
			val onRedeemChallenge = remember { TaskDispatcher(sheetVisible, 3) }
			PunchcardDetailComposable(onDismiss, null, punchcard, onRedeemChallenge, indicator)
		}

		// Read once into a local so the null check and the smart cast see the same value.
		val challenge = selectedChallenge.value
		if (challenge != null) {
			// Reading the state here recomposes this content whenever expanded changes.
			val isExpanded = expanded.value
			// Keyed on the view model, so a new view model rebuilds the callback.
			val onDismissChallenge = remember(viewModel) { ResetSurveyAction(viewModel, expanded, punchcardState, selectedChallenge) }
			val onAnswer = remember(viewModel) { IndexedAction2(viewModel, 1) }
			// Rebuilt whenever the challenge or survey items change, so submit carries the current
			// ones.
			val onSubmit = remember(viewModel, challenge, surveyItems) { SubmitChallengeOrTiersAction(viewModel, 0, challenge, surveyItems) }
			val onViewModelAction = remember(viewModel) { ActionThunk(viewModel, 4) }
			val onExpand = remember { SetBooleanStateAction(expanded, 0) }
			val onCompleted = remember { ErrorFlagSetter(showConfirm, 1) }
			ChallengesDetailComposable(
				surveyItems,
				onDismissChallenge,
				challenge,
				onAnswer,
				onSubmit,
				onViewModelAction,
				enabled,
				null,
				isExpanded,
				onExpand,
				onCompleted,
				scrollToLatest
			)
		}
	}
}
