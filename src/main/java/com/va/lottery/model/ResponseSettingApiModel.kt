/*
 * Wraps the list of survey question definitions read from the definitions key.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseSettingApiModel(
    @Json(name = "definitions")
    val definitions: List<SurveyQuestionApiModel>
)
