/*
 * Holds one scratcher game entry as Moshi decodes it, with every JSON key mapped to a string
 * property. Each construction, including by the generated adapter, checks templateID in the init
 * block, so an entry with any other template fails with IllegalArgumentException instead of
 * producing an object.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Properties are non-null with no defaults, so the generated adapter rejects JSON where any listed
 * key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class DashboardScratcherGameApiModel(

    @Json(name = "ItemID") val itemID: String,

	@Json(name = "ItemName") val itemName: String,

	@Json(name = "TemplateID") val templateID: String,

	@Json(name = "howToPlay") val howToPlay: String,

	@Json(name = "additionalTopPrizeText") val additionalTopPrizeText: String,

	@Json(name = "winChance") val winChance: String,

	@Json(name = "description") val description: String,

	@Json(name = "maxPrizeChance") val maxPrizeChance: String,

	@Json(name = "gameId") val gameId: String,

	@Json(name = "snipeText") val snipeText: String,

	@Json(name = "backgroundColor") val backgroundColor: String,

	@Json(name = "exampleTicketImage") val exampleTicketImage: String,

	@Json(name = "heroImage") val heroImage: String,

	@Json(name = "textColor") val textColor: String,

	@Json(name = "snipeBackgroundColor") val snipeBackgroundColor: String,

	@Json(name = "snipeTextColor") val snipeTextColor: String,

	@Json(name = "priceImage") val priceImage: String,

	@Json(name = "exampleTicketImageRevealed") val exampleTicketImageRevealed: String,

	@Json(name = "thumbImage") val thumbImage: String

) {
    init {
        // Only the expected template, taken from the last path segment of templateID, is accepted
        val formattedTemplateID = templateID.substringAfterLast('/')
        // If templateID has no '/', the whole string is tested. The anchors demand an exact full
        // match, and the unescaped dots accept any single separator character.
        require(formattedTemplateID.matches("^e23453a6.d480.41e6.829e.64d0a725419b$".toRegex())) {
            "'templateID' does not match required pattern: ^e23453a6.d480.41e6.829e.64d0a725419b$"
        }
    }
}
