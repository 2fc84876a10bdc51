/*
 * Holds one dashboard promo item that Moshi parses from JSON, with each JSON key mapped to a
 * string property, and rejects at construction any item whose template ID fails a fixed pattern.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter builds the object through the constructor, so the init check also runs
 * during parsing, and every property is a non-null String.
 */
@JsonClass(generateAdapter = true)
data class DashboardHybridPromoApiModel(
    @Json(name = "ItemID") val itemID: String,
    @Json(name = "ItemName") val itemName: String,
    @Json(name = "TemplateID") val templateID: String,
    @Json(name = "textColor") val textColor: String,
    @Json(name = "heroImage") val heroImage: String,
    @Json(name = "thumbImage") val thumbImage: String,
    @Json(name = "headerText") val headerText: String,
    @Json(name = "backgroundColor") val backgroundColor: String,
    @Json(name = "subheaderText") val subheaderText: String,
    @Json(name = "buttonText") val buttonText: String,
    @Json(name = "buttonColor") val buttonColor: String,
    @Json(name = "promoRulesUrl") val promoRulesUrl: String,
    @Json(name = "maxEntriesPerDay") val maxEntriesPerDay: String,
    @Json(name = "nextDrawing") val nextDrawing: String,
    @Json(name = "promoId") val promoId: String,
    @Json(name = "description") val description: String,
    @Json(name = "endDate") val endDate: String,
    @Json(name = "startDate") val startDate: String,
    @Json(name = "descriptionTitle") val descriptionTitle: String
) {
    init {
        // Only the text before the first slash is checked, so "abc/x" tests "abc", while a value
        // without a slash is tested whole. A failed match throws IllegalArgumentException. Each
        // dot in the pattern matches any one character.
        require(Regex("^28e88375.4ab1.464e.b825.403a68f15dba\$").matches(templateID.split("/")[0])) { "'${this::templateID.name}' does not match required pattern: ^28e88375.4ab1.464e.b825.403a68f15dba\$" }
    }
}
