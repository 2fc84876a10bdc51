package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param label The label of the option
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class QuestionOptionApiModel(
    @Json(name = "id") val id: Int,
    @Json(name = "label") val label: String,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "thumb_image_url") val thumbImageUrl: String,
    @Json(name = "original_image_url") val originalImageUrl: String,
    @Json(name = "other") val other: Boolean
)
