/*
 * Immutable screen state that bundles an optional challenge survey, the list of survey responses,
 * a nullable submission status and a loading flag.
 */
package app.elbetra

import com.va.lottery.model.SurveyResponseItemApiModel
import earnpoints.ChallengeSurvey

data class ElbeTraUiState(
        val badgeQuiz: ChallengeSurvey?,
        val questionResponseList: List<SurveyResponseItemApiModel>,
        val surveySubmissionStatus: Boolean?,
        val isLoadingSubmission: Boolean
)
