/*
 * Holds one text question of a survey, with an optional description that defaults to null.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextQuestionApiModel(
    @Json(name = "id")
    val id: Int,
    @Json(name = "type")
    val type: String,
    @Json(name = "required")
    val required: Boolean,
    @Json(name = "question")
    val question: String,
    @Json(name = "description")
    val description: String? = null
) {
    init {
        // With no '/' the whole string is checked: "a/text_question" passes, while
        // "text_questions" throws IllegalArgumentException.
        require(
            Regex("^text_question$").matches(
                type.substringAfterLast('/')
            )
        ) { "'type' does not match required pattern: ^text_question$" }
    }
}
