/*
 * Holds one promotion record read from a JSON response, with each JSON key mapped to a Kotlin
 * property and every value kept as a nullable string.
 */
package com.va.lottery.data.api.sitecore.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionSitecoreApiModel(
    @Json(name="ItemID") val sitecoreItemId: String? = null,
    @Json(name="promoId") val promoId: String? = null,
    @Json(name="landingPageImage") val landingPageImage: String? = null,
    @Json(name="drawingHeader") val drawingHeader: String? = null,
    @Json(name="nextDrawing") val nextDrawing: String? = null,
    @Json(name="descriptionTitle") val descriptionTitle: String? = null,
    @Json(name="description") val description: String? = null,
    @Json(name="displayPrizes") val displayPrizes: String? = null,
    @Json(name="sampleGameImage") val sampleGameImage: String? = null,
    @Json(name="logoImage") val logoImage: String? = null,
    @Json(name="backgroundImage") val backgroundImage: String? = null,
    @Json(name="secondaryLogoImage") val secondaryLogoImage: String? = null,
    @Json(name="backgroundColor") val backgroundColor: String? = null,
    @Json(name="promoRulesUrl") val promoRulesUrl: String? = null,
    @Json(name="3rdPartyPromotionUrl") val thirdPartyUrl: String? = null,
    @Json(name="3rdPartyPromotionStartDate") val thirdPartyStartDate: String? = null,
    @Json(name="3rdPartyPromotionEndDate") val thirdPartyEndDate: String? = null,
    @Json(name="DisplayName") val displayName: String? = null,
)
