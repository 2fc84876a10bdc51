/*
 * Holds one third-party promotion record as eighteen required strings, each tied by a Moshi @Json
 * name to its JSON key. The model refuses to be built when the template ID fails a fixed pattern
 * check. Because that check runs in init, every way of constructing the model goes through it,
 * including the generated adapter's fromJson.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardThirdPartyPromoApiModel(
    @Json(name = "ItemID") val itemID: String,
    @Json(name = "ItemName") val itemName: String,
    @Json(name = "TemplateID") val templateID: String,
    @Json(name = "thumbImage") val thumbImage: String,
    @Json(name = "headerText") val headerText: String,
    @Json(name = "backgroundColor") val backgroundColor: String,
    @Json(name = "buttonText") val buttonText: String,
    @Json(name = "buttonColor") val buttonColor: String,
    @Json(name = "textColor") val textColor: String,
    @Json(name = "heroImage") val heroImage: String,
    @Json(name = "subheaderText") val subheaderText: String,
    @Json(name = "endDate") val endDate: String,
    @Json(name = "startDate") val startDate: String,
    @Json(name = "promoRulesUrl") val promoRulesUrl: String,
    @Json(name = "descriptionTitle") val descriptionTitle: String,
    @Json(name = "description") val description: String,
    @Json(name = "promoId") val promoId: String,
    @Json(name = "3rdPartyPromotionUrl") val `3rdPartyPromotionUrl`: String,
) {
    /**
     * If templateID contains no '/', substringAfterLast returns the whole string, so the entire ID
     * is matched. A mismatch makes require throw IllegalArgumentException with the message below.
     */
    init {
        // Only the last path segment of the template ID is checked against the pattern
        require(templateID.substringAfterLast('/').matches(Regex("^bdc92bc2.e0ca.452a.a6fc.6ccc83e51c5a$"))) {
            "'templateID' does not match required pattern: ^bdc92bc2.e0ca.452a.a6fc.6ccc83e51c5a$"
        }
    }
}
