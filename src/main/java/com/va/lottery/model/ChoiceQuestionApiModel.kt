package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.text.Regex

@JsonClass(generateAdapter = true)
public data class ChoiceQuestionApiModel(
  @Json(name = "id")
  public val id: Int,
  @Json(name = "type")
  public val type: String,
  @Json(name = "list_type")
  public val listType: ListType,
  @Json(name = "max_number_of_answer")
  public val maxNumberOfAnswer: Int? = null,
  @Json(name = "question")
  public val question: String,
  @Json(name = "required")
  public val required: Boolean,
  @Json(name = "description")
  public val description: String? = null,
  @Json(name = "options")
  public val options: List<QuestionOptionApiModel>
) {
  init {
    // Construction throws IllegalArgumentException unless type trimmed of '/' matches the whole
    // anchored pattern. This init also runs when the adapter uses the reflective constructor.
    require(this.type.trim('/').matches(Regex(pattern = "^multiple_choice_question$"))) {
      "'type' does not match required pattern: ^multiple_choice_question$"
    }
  }
}
