/*
 * Holds the raw JSON shape of one punchcard for Moshi to read. Every property is nullable and
 * defaults to null, so a missing key or an explicit JSON null both end up as null. Nested lists
 * and the type object are read by their own API model classes.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PunchcardApiModel(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "required_punches") val requiredPunches: Int? = null,
    @Json(name = "effectivity_end") val effectiveEndDate: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "start_type") val startType: String? = null,
    @Json(name = "respondable") val respondable: Boolean? = null,
    @Json(name = "heading") val heading: String? = null,
    @Json(name = "subheading") val subheading: String? = null,
    @Json(name = "body") val body: String? = null,
    @Json(name = "subject") val subject: String? = null,
    @Json(name = "details") val details: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "current_punches") val currentPunches: Int? = null,
    @Json(name = "punch_detail") val punchDetail: List<PunchDetailApiModel>? = null,
    @Json(name = "punches") val punches: List<PunchApiModel>? = null,
    @Json(name = "rewards") val rewards: List<PunchRewardApiModel>? = null,
    @Json(name = "punchcard_type") val punchcardType: PunchcardTypeApiModel? = null
)
