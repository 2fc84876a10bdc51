/*
 * Describes one reward draw entry as exchanged in JSON, mapping each snake_case key to a Kotlin
 * property through its Json name; twelve properties are required and non-null, while end_date and
 * extra_json may be absent and then default to null when RewardDrawEntryApiModelJsonAdapter builds
 * the object.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardDrawEntryApiModel(
    @Json(name = "id") val id: Int,
    @Json(name = "heading") val heading: String,
    @Json(name = "subheading") val subheading: String,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "points") val points: String,
    @Json(name = "metric") val metric: String,
    @Json(name = "respondable") val respondable: Boolean,
    @Json(name = "draw_date") val drawDate: String,
    @Json(name = "body") val body: String,
    @Json(name = "details") val details: String,
    @Json(name = "subject") val subject: String,
    @Json(name = "total_responses") val totalResponses: Int,
    @Json(name = "end_date") val endDate: String? = null,
    @Json(name = "extra_json") val extraJson: RewardDrawEntryExtraJsonApiModel? = null
)
