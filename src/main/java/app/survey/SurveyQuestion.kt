/*
 * Turns API survey question models into one of four UI question types: text, checkbox, radio
 * button and rating. Each variant is a data class that overrides the shared question, required and
 * description properties and adds its own limits or options. SurveyQuestionMapper.fromApiModel
 * picks the variant from the API wrapper type, and for choice questions from the list type,
 * filling defaults where the API value is null. The questionTypeRes label is worked out lazily
 * from the variant's own required flag.
 */
package app.survey

import com.va.lottery.R
import com.va.lottery.model.ListType
import com.va.lottery.model.QuestionOptionApiModel
import com.va.lottery.model.SurveyQuestionApiModel

/**
 * Subclasses declare question, required and description as overriding constructor properties, so
 * code reads those values through the abstract members below.
 */
sealed class SurveyQuestion(
    isRequired: Boolean,
    question: String,
    description: String,
) {
    /**
     * The label shown above the question (required or optional), worked out on first access.
     */
    val questionTypeRes: Lazy<Int> = lazy {
        // Deferring this to first access matters because `required` is overridden in the subclass,
        // and its value is only set after this superclass has finished initializing.
        if (required) R.string.survey_question_required else R.string.survey_question_optional
    }

    abstract val description: String

    abstract val question: String

    abstract val required: Boolean

    /**
     * The mapper never sets maxNumberOfChar, so every mapped text question gets the default of
     * 250.
     */
    data class TextQuestion(
        val id: Int,
        override val question: String,
        override val required: Boolean,
        override val description: String,
        val maxNumberOfChar: Int = 250,
    ) : SurveyQuestion(required, question, description)

    /**
     * Selections are capped by maxNumberOfSelections, which the mapper sets to 1 when the API
     * gives no limit.
     */
    data class CheckboxQuestion(
        val id: Int,
        override val question: String,
        override val required: Boolean,
        override val description: String,
        val maxNumberOfSelections: Int,
        val options: List<QuestionOptionApiModel>,
    ) : SurveyQuestion(required, question, description)

    data class RadioButtonQuestion(
        val id: Int,
        override val question: String,
        override val required: Boolean,
        override val description: String,
        val options: List<QuestionOptionApiModel>,
    ) : SurveyQuestion(required, question, description)

    /**
     * Here description comes before required, unlike the other variants, so callers pass arguments
     * by name.
     */
    data class RatingQuestion(
        val id: Int,
        override val question: String,
        override val description: String,
        override val required: Boolean,
        val ratingMinValue: Int,
        val ratingMaxValue: Int,
    ) : SurveyQuestion(
        isRequired = required,
        question = question,
        description = description,
    ) {
    }


    object SurveyQuestionMapper {
        /**
         * The when has no else branch, so any new wrapper type needs its own branch here.
         */
        fun fromApiModel(apiModel: SurveyQuestionApiModel): SurveyQuestion {
            // Check the type of SurveyQuestionApiModel and map to the corresponding SurveyQuestion
            return when (apiModel) {
                is SurveyQuestionApiModel.ChoiceQuestionApiModelWrapper -> {
                    // Handle ChoiceQuestionApiModel mapping
                    val choiceQuestion = apiModel.value
                    // This inner when is the value of the outer branch and also has no else
                    // branch, so each list type must map to a variant.
                    when (choiceQuestion.listType) {
                        ListType.CHECK_BOXES -> {
                            // For example, maxNumberOfAnswer = null gives maxNumberOfSelections =
                            // 1, and a missing description gives an empty string.
                            CheckboxQuestion(
                                id = choiceQuestion.id,
                                question = choiceQuestion.question,
                                maxNumberOfSelections = choiceQuestion.maxNumberOfAnswer ?: 1,
                                options = choiceQuestion.options,
                                description = choiceQuestion.description ?: "",
                                required = choiceQuestion.required
                            )
                        }

                        ListType.RADIO_BUTTONS -> {
                            RadioButtonQuestion(
                                id = choiceQuestion.id,
                                question = choiceQuestion.question,
                                options = choiceQuestion.options,
                                description = choiceQuestion.description ?: "",
                                required = choiceQuestion.required
                            )
                        }
                    }


                }

                is SurveyQuestionApiModel.TextQuestionApiModelWrapper -> {
                    // Handle TextQuestionApiModel mapping
                    val textQuestion = apiModel.value
                    // maxNumberOfChar is left out here, so the 250-character default applies.
                    TextQuestion(
                        id = textQuestion.id,
                        question = textQuestion.question,
                        description = textQuestion.description ?: "",
                        required = textQuestion.required
                    )
                }

                is SurveyQuestionApiModel.RatingQuestionApiModelWrapper -> {
                    // Handle RatingQuestionApiModel mapping
                    val ratingQuestion = apiModel.value
                    // Missing bounds both become 0, so a rating question with no minValue or
                    // maxValue has the range 0..0.
                    RatingQuestion(
                        id = ratingQuestion.id,
                        ratingMinValue = ratingQuestion.minValue ?: 0,
                        ratingMaxValue = ratingQuestion.maxValue ?: 0,
                        question = ratingQuestion.question,
                        description = ratingQuestion.description ?: "",
                        required = ratingQuestion.required
                    )
                }
            }
        }
    }

}
