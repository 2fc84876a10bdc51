/*
 * Describes one offer decoded from JSON, with every field an optional string that defaults to
 * null. The generated adapter maps keys to properties through @Json, so several property names
 * differ from their keys.
 */
package com.va.lottery.data.api.loyalty.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class OfferItem(
    @Json(name = "id") val id: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "internal_name") val name: String? = null,
    @Json(name = "integration_id") val integrationId: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "heading") val title: String? = null,
    @Json(name = "subheading") val subtitle: String? = null,
    @Json(name = "body") val content: String? = null,
    @Json(name = "details") val details: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "url") val url: String? = null
)
