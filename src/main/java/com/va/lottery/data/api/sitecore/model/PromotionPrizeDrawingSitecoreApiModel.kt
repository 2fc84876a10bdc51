/*
 * Holds one prize drawing from a promotion as parsed JSON: five optional string fields, each
 * defaulting to null when its key is absent.
 */
package com.va.lottery.data.api.sitecore.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionPrizeDrawingSitecoreApiModel(
    @Json(name = "drawingDate") val drawingDate: String? = null,
    @Json(name = "winnersAllowed") val winnersAllowed: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "entryDate") val entryDate: String? = null,
    @Json(name = "closingDate") val closingDate: String? = null
)
