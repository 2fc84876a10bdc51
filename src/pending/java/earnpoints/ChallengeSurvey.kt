@file:JvmName("ChallengeSurvey")

package earnpoints

import com.va.lottery.model.ChallengeSurveyApiModel
import com.va.lottery.model.ChallengeSurveyFragmentApiModel

/**
 * Common shape for both survey API models, so one punchcard list can hold either kind. Each
 * implementation reads its fields from the wrapped model once, when it is built.
 */
interface CompletePunchcard {

    val id: Int
    val imageUrl: String
    val heading: String
    val subheading: String
    val awardAmount: String

    data class FragmentSurvey(val survey: ChallengeSurveyFragmentApiModel): CompletePunchcard{
        override val id: Int = survey.id
        override val imageUrl: String = survey.imageUrl
        override val heading: String = survey.heading
        override val subheading: String = survey.subheading
        override val awardAmount: String = survey.awardAmount
    }

    data class CompleteSurvey(val survey: ChallengeSurveyApiModel): CompletePunchcard{
        override val id: Int = survey.id
        override val imageUrl: String = survey.imageUrl
        override val heading: String = survey.heading
        override val subheading: String = survey.subheading
        override val awardAmount: String = survey.awardAmount
    }
}
