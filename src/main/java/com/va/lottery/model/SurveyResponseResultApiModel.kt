/*
 * Maps the success and data JSON keys of a survey response result to typed fields.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyResponseResultApiModel(
    @Json(name = "success") val success: Boolean,
    @Json(name = "data") val data: SurveyResponseResultDataApiModel
)
