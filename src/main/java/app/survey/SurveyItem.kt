/*
 * Models the pages of a survey flow, which are an introduction, questions and an award, each with
 * a display index.
 */
package app.survey

import com.va.lottery.model.SurveyQuestionApiModel

/**
 * Introduction always has index 0; the other pages use position + 1, so position 0 gives index 1.
 */
sealed class SurveyItem(val index: Int) {
    data class Question(
        val questionItem: SurveyQuestionApiModel,
        val position: Int
    ) : SurveyItem(position + 1)

    data class Award(
        val awardPoints: String,
        val responseMessage: String?,
        val position: Int
    ) : SurveyItem(position + 1)

    data class SurveyIntroduction(
        val heading: String,
        val subheading: String,
        val body: String,
        val details: String?,
        val endDate: String?,
        val awardPoints: String,
    ) : SurveyItem(index = 0)
}
