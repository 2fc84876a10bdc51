/*
 * Holds one game entry decoded from JSON by a Moshi-generated adapter, with each property bound to
 * the JSON key named in its Json annotation. Every field is non-null, so a missing or null key
 * makes decoding fail. After construction, the init block validates the template id.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * Decoding launchDate needs a LocalDate adapter registered on the Moshi instance, because Moshi
 * has none built in.
 */
@JsonClass(generateAdapter = true)
data class DashboardPNPGameApiModel(
    @Json(name = "ItemID")
    val itemID: String,
    @Json(name = "ItemName")
    val itemName: String,
    @Json(name = "TemplateID")
    val templateID: String,
    @Json(name = "jackpotTitle")
    val jackpotTitle: String,
    @Json(name = "winChance")
    val winChance: String,
    @Json(name = "snipeText")
    val snipeText: String,
    @Json(name = "topPrizeAmount")
    val topPrizeAmount: String,
    @Json(name = "launchDate")
    val launchDate: LocalDate,
    @Json(name = "ticketPrices")
    val ticketPrices: String,
    @Json(name = "howToPlay")
    val howToPlay: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "maxPrizeChance")
    val maxPrizeChance: String,
    @Json(name = "ticketPrice")
    val ticketPrice: String,
    @Json(name = "xmlURL")
    val xmlURL: String,
    @Json(name = "textColor")
    val textColor: String,
    @Json(name = "heroImage")
    val heroImage: String,
    @Json(name = "ticketImage")
    val ticketImage: String,
    @Json(name = "snipeTextColor")
    val snipeTextColor: String,
    @Json(name = "snipeBackgroundColor")
    val snipeBackgroundColor: String,
    @Json(name = "thumbImage")
    val thumbImage: String,
    @Json(name = "backgroundColor")
    val backgroundColor: String,
) {
    /**
     * An id with no '/' is checked whole, and each '.' in the pattern accepts any single
     * character. A mismatch throws IllegalArgumentException, so both construction and decoding
     * fail.
     */
    init {
        // Only the last path segment of the template id is checked against the expected template.
        require(Regex("^96ea3d07.fa01.4e48.bb10.8fe222ee0f8a$").matches(templateID.substringAfterLast('/'))) {
            "'templateID' does not match required pattern: ^96ea3d07.fa01.4e48.bb10.8fe222ee0f8a$"
        }
    }
}
