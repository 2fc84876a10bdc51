package earnpoints

import com.va.lottery.model.ChallengeSurveyApiModel
import com.va.lottery.model.ChallengeSurveyFragmentApiModel

/**
 * Common shape for both survey API models, so one survey list can hold either kind. Each
 * implementation reads its fields from the wrapped model once, when it is built.
 */
interface ChallengeSurvey {

    val id: Int
    val imageUrl: String
    val heading: String
    val subheading: String
    val awardAmount: String

    data class FragmentSurvey(val survey: ChallengeSurveyFragmentApiModel): ChallengeSurvey{
        override val id: Int = survey.id
        override val imageUrl: String = survey.imageUrl
        override val heading: String = survey.heading
        override val subheading: String = survey.subheading
        override val awardAmount: String = survey.awardAmount
    }

    data class CompleteSurvey(val survey: ChallengeSurveyApiModel): ChallengeSurvey{
        override val id: Int = survey.id
        override val imageUrl: String = survey.imageUrl
        override val heading: String = survey.heading
        override val subheading: String = survey.subheading
        override val awardAmount: String = survey.awardAmount
    }
}
