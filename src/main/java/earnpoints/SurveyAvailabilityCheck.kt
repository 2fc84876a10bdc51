/*
 * Returns true when any of four conditions holds: there is no active survey, isCompleted is true,
 * the view model's survey response list is empty, or surveyShown is false.
 */
package earnpoints

import androidx.compose.runtime.MutableState
import com.va.lottery.feature.rewards.earn_points.EarnPointsViewModel
import com.va.lottery.model.ChallengeSurveyApiModel

class SurveyAvailabilityCheck(
    val isCompleted: Boolean?,
    val activeviewModel: EarnPointsViewModel,
    val activeSurvey: MutableState<ChallengeSurveyApiModel?>,
    val surveyShown: MutableState<Boolean>
) : () -> Boolean {

    override fun invoke(): Boolean {
        // A null isCompleted counts as not completed.
        val completed = (isCompleted == true)
        return activeSurvey.value == null || completed
                || activeviewModel.surveyResponseList.value.isEmpty() || !surveyShown.value
    }
}
