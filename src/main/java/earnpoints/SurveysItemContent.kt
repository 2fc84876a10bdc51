package earnpoints

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.va.lottery.R
import com.va.lottery.model.ChallengeSurveyApiModel

class SurveysItemContent(
    private val uiState: EarnPointsUiState,
    private val onSurveyClick: (survey: ChallengeSurveyApiModel) -> Unit,
    private val surveyCompleted: MutableState<Boolean>,
) {
    @Composable
    fun LazyItemScope.Content() = earnPointsCard(
        title = R.string.my_account_earnpoints_survey_tile_item,
        subtitle = R.string.my_account_earnpoints_survey_tile_subtitle,
        cardList = uiState.surveyList.map {
            // Each tile keeps the survey id so the click handler can find the survey again. With
            // duplicate ids, the first match wins.
            EarnPointsChallengeTile(
                title = it.heading,
                subtitle = it.subheading,
                image = it.imageUrl,
                id = it.id,
                points = it.awardAmount
            )
        },
        // Resolves the clicked tile back to its survey before opening it
        navigationAction = { action ->
            val survey = (uiState.surveyList.firstOrNull { it.id == (action as EarnPointsChallengeTile).id }
                as? ChallengeSurvey.CompleteSurvey)?.survey
            if (survey != null) {
                // An unknown id, or a survey that isn't a complete ChallengeSurveyApiModel, is ignored.
                // Otherwise the flag is cleared before the survey opens.
                surveyCompleted.value = false
                onSurveyClick(survey)
            }
        },
    )
}
