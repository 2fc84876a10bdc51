/*
 * Holds one promotion month read from JSON as five nullable strings, each defaulting to null, with
 * the item id arriving under the key "ItemID".
 */
package com.va.lottery.data.api.sitecore.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class PromotionMonthSitecoreApiModel(
    @param:Json(name = "image") val image: String? = null,
    @param:Json(name = "header") val header: String? = null,
    @param:Json(name = "subHeader") val subHeader: String? = null,
    @param:Json(name = "startDate") val startDate: String? = null,
    @param:Json(name = "ItemID") val sitecoreItemId: String? = null,
)
