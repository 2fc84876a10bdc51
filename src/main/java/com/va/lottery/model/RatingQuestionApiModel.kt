package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param question The question text to present to the user
 * @param description Optional description to provide additional details on the question
 * @param minValue Minimum rating value
 * @param maxValue Maximum rating value
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class RatingQuestionApiModel(
    @Json(name = "id") val id: Int,
    @Json(name = "type") val type: String,
    @Json(name = "question") val question: String,
    @Json(name = "description") val description: String? = null,
    @Json(name = "min_value") val minValue: Int? = null,
    @Json(name = "max_value") val maxValue: Int? = null,
    @Json(name = "required") val required: Boolean
) {
    init {
        // Only the rating_question type is accepted
        val typeName = type.trim('/')
        // The pattern is anchored at both ends, so only the exact text rating_question passes.
        // Anything else fails construction with IllegalArgumentException, which also aborts
        // parsing.
        if (!Regex("^rating_question$").matches(typeName)) {
            throw IllegalArgumentException("'type' does not match required pattern: ^rating_question$")
        }
    }
}
