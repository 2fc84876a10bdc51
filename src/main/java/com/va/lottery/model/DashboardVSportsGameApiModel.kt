/*
 * Holds one dashboard game entry decoded from JSON. Each field is a non-null string, mapped from
 * its JSON key by @Json. Construction checks the template ID, so any path that builds an instance
 * fails with IllegalArgumentException when the ID does not fit the pattern. That includes the
 * generated adapter's fromJson.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardVSportsGameApiModel(
    @Json(name = "ItemID") val itemID: String,
    @Json(name = "ItemName") val itemName: String,
    @Json(name = "TemplateID") val templateID: String,
    @Json(name = "description") val description: String,
    @Json(name = "maxPrizeChance") val maxPrizeChance: String,
    @Json(name = "howToPlay") val howToPlay: String,
    @Json(name = "winChance") val winChance: String,
    @Json(name = "gameId") val gameId: String,
    @Json(name = "giid") val giid: String,
    @Json(name = "descriptionTitle") val descriptionTitle: String,
    @Json(name = "headerText") val headerText: String,
    @Json(name = "backgroundColor") val backgroundColor: String,
    @Json(name = "textColor") val textColor: String,
    @Json(name = "thumbImage") val thumbImage: String,
    @Json(name = "heroImage") val heroImage: String,
    @Json(name = "buttonText") val buttonText: String,
    @Json(name = "buttonColor") val buttonColor: String,
    @Json(name = "subheaderText") val subheaderText: String
) {
    init {
        // Only the last path segment of the template ID is checked.
        require(Regex("^0c4c36f5.069a.41ef.bb70.a2a1700a0dbd$").matches(templateID.substringAfterLast('/'))) {
            "'templateID' does not match required pattern: ^0c4c36f5.069a.41ef.bb70.a2a1700a0dbd$"
        }
    }
}
