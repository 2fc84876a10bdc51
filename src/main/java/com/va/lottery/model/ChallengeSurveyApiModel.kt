package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * API model for challenges and surveys.
 */
@JsonClass(generateAdapter = true)
data class ChallengeSurveyApiModel(
    @Json(name = "id") val id: Int,
    @Json(name = "award_amount") val awardAmount: String,
    @Json(name = "start_period") val startPeriod: String? = null,
    @Json(name = "end_period") val endPeriod: String? = null,
    @Json(name = "response_start_date") val responseStartDate: String? = null,
    @Json(name = "response_end_date") val responseEndDate: String? = null,
    @Json(name = "response_message") val responseMessage: String? = null,
    @Json(name = "heading") val heading: String,
    @Json(name = "subheading") val subheading: String,
    @Json(name = "body") val body: String,
    @Json(name = "details") val details: String? = null,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "thumb_image_url") val thumbImageUrl: String? = null,
    @Json(name = "rank") val rank: Int? = null,
    @Json(name = "response_setting") val responseSetting: ResponseSettingApiModel,
    @Json(name = "respondable") val respondable: Boolean,
    @Json(name = "respondable_info") val respondableInfo: RespondableInfoApiModel,
    @Json(name = "favorited") val favorited: Boolean,
    @Json(name = "target_url") val targetUrl: String? = null,
    @Json(name = "internal_url") val internalUrl: String,
    @Json(name = "acceptance_required") val acceptanceRequired: Boolean,
    @Json(name = "acceptance_text") val acceptanceText: String,
    @Json(name = "acceptance_url") val acceptanceUrl: String? = null
)
