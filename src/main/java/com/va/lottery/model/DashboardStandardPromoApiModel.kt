package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is a non-null String with no default, so every key must be present and non-null
 * in the JSON.
 */
@JsonClass(generateAdapter = true)
data class DashboardStandardPromoApiModel(
    @Json(name = "ItemID")
    val itemID: String,

    @Json(name = "ItemName")
    val itemName: String,

    @Json(name = "TemplateID")
    val templateID: String,

    @Json(name = "textColor")
    val textColor: String,

    @Json(name = "heroImage")
    val heroImage: String,

    @Json(name = "thumbImage")
    val thumbImage: String,

    @Json(name = "headerText")
    val headerText: String,

    @Json(name = "backgroundColor")
    val backgroundColor: String,

    @Json(name = "subheaderText")
    val subheaderText: String,

    @Json(name = "buttonText")
    val buttonText: String,

    @Json(name = "buttonColor")
    val buttonColor: String,

    @Json(name = "promoRulesUrl")
    val promoRulesUrl: String,

    @Json(name = "nextDrawing")
    val nextDrawing: String,

    /**
     * A promoId for identifying the promo.
     */
    @Json(name = "promoId")
    val promoId: String,

    /**
     * A description for the promo.
     */
    @Json(name = "description")
    val description: String,

    /**
     * When the promo will end.
     */
    @Json(name = "endDate")
    val endDate: String,

    /**
     * When the promo will start.
     */
    @Json(name = "startDate")
    val startDate: String,

    /**
     * A descriptionTitle for the promo.
     */
    @Json(name = "descriptionTitle")
    val descriptionTitle: String,
) {
    /**
     * This check runs on every construction, parsed or not. With no '/' in templateID the whole
     * string is tested, and each '.' in the pattern matches any single character.
     */
    init {
        // Only the template whose id follows the last '/' is accepted.
        require(Regex("^c247b6e9.e883.4426.a264.db01e3cd16d4$").matches(templateID.substringAfterLast('/'))) {
            "'templateID' does not match required pattern: ^c247b6e9.e883.4426.a264.db01e3cd16d4$"
        }
    }
}
