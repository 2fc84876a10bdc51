package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 用于表示答案项
 *
 * @property id 编号
 * @property value 答案
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class SurveyResponseItemApiModel(
        @Json(name = "id")
        val id: Int,
        @Json(name = "value")
        val value: SurveyResponseItemValueApiModel
)
