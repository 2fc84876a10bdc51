/*
 * Holds one offer object read from JSON: ten optional string fields, each null when its key is
 * absent.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferItemApiModel(
    @Json(name = "id") val id: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "end_date") val endDate: String? = null,
    @Json(name = "heading") val heading: String? = null,
    @Json(name = "subheading") val subheading: String? = null,
    @Json(name = "body") val body: String? = null,
    @Json(name = "subject") val subject: String? = null,
    @Json(name = "details") val details: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
)
