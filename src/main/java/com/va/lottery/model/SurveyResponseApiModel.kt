package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 用于表示调查问答的回答
 *
 * @property items 答案数组
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SurveyResponseApiModel(
    @Json(name = "items")
    val items: List<SurveyResponseItemApiModel>
)
