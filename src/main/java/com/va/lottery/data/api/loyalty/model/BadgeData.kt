/*
 * Moshi model of a badge with mutable, nullable label, description and image URL, each defaulting
 * to null.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeData(
    @Json(name = "label") var label: String? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "image_url") var imageUrl: String? = null
)
