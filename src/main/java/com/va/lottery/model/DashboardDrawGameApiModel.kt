/*
 * Describes one draw game entry from the dashboard API. Moshi maps its JSON keys onto String
 * properties, and construction then rejects any entry whose template does not match the single
 * expected id.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time. Every property is a non-null String with no default,
 * so a JSON object that lacks any of these keys or holds null for one fails to parse.
 */
@JsonClass(generateAdapter = true)
data class DashboardDrawGameApiModel(
    @Json(name = "ItemID") val itemID: String,
    @Json(name = "ItemName") val itemName: String,
    @Json(name = "TemplateID") val templateID: String,
    @Json(name = "textColor") val textColor: String,
    @Json(name = "animationBackgroundColor") val animationBackgroundColor: String,
    @Json(name = "logoImage") val logoImage: String,
    @Json(name = "bonusBallColor") val bonusBallColor: String,
    @Json(name = "multiplierLabel") val multiplierLabel: String,
    @Json(name = "jackpotTitle") val jackpotTitle: String,
    @Json(name = "thumbnailImage") val thumbnailImage: String,
    @Json(name = "heroImage") val heroImage: String,
    @Json(name = "bonusBallTextColor") val bonusBallTextColor: String,
    @Json(name = "multiplierLabelColor") val multiplierLabelColor: String,
    @Json(name = "backgroundColor") val backgroundColor: String,
    @Json(name = "winChance") val winChance: String,
    @Json(name = "description") val description: String,
    @Json(name = "npiGameId") val npiGameId: String,
    @Json(name = "oddsPrizesURL") val oddsPrizesURL: String,
    @Json(name = "howToPlay") val howToPlay: String,
    @Json(name = "maxPrizeChance") val maxPrizeChance: String,
    @Json(name = "igtBrandName") val igtBrandName: String,
    @Json(name = "ticketPrice") val ticketPrice: String,
    @Json(name = "npiGIID") val npiGIID: String
) {
    /**
     * Runs after all properties are assigned, so a mismatching templateID makes the constructor
     * throw IllegalArgumentException with the message below. A value with no '/' is tested whole,
     * because substringAfterLast returns the entire string when the delimiter is absent.
     */
    init {
        // Only the last path segment of the template id is checked against the expected template
        require(Regex("^4a38a535.7e90.422a.8d92.8a0c32799000$").matches(templateID.substringAfterLast('/'))) {
            "'templateID' does not match required pattern: ^4a38a535.7e90.422a.8d92.8a0c32799000$"
        }
    }
}
