/*
 * Holds one raffle game entry from a dashboard JSON response. Moshi decodes it into plain string
 * fields, and construction rejects any entry whose template id does not match the expected one.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardRaffleGameApiModel(
    @Json(name = "ItemID")
    val itemID: String,
    @Json(name = "ItemName")
    val itemName: String,
    @Json(name = "TemplateID")
    val templateID: String,
    @Json(name = "logoImage")
    val logoImage: String,
    @Json(name = "heroImage")
    val heroImage: String,
    @Json(name = "textColor")
    val textColor: String,
    @Json(name = "backgroundColor")
    val backgroundColor: String,
    @Json(name = "thumbImage")
    val thumbImage: String,
    @Json(name = "animationBackgroundColor")
    val animationBackgroundColor: String,
    @Json(name = "jackpotTitle")
    val jackpotTitle: String,
    @Json(name = "winChance")
    val winChance: String,
    @Json(name = "igtBrandName")
    val igtBrandName: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "npiGameId")
    val npiGameId: String,
    @Json(name = "additionalTopPrizeText")
    val additionalTopPrizeText: String,
    @Json(name = "oddsPrizesURL")
    val oddsPrizesURL: String,
    @Json(name = "howToPlay")
    val howToPlay: String,
    @Json(name = "maxPrizeChance")
    val maxPrizeChance: String,
    @Json(name = "ticketPrice")
    val ticketPrice: String,
    @Json(name = "npiGIID")
    val npiGIID: String,
    @Json(name = "alternatePrize")
    val alternatePrize: String,
    @Json(name = "pastWinnersURL")
    val pastWinnersURL: String,
) {
    /**
     * substringAfterLast returns the whole string when there is no slash, so "a/b/id" and a bare
     * "id" both test "id". On a mismatch, require throws IllegalArgumentException out of the
     * constructor, and decoding of this item fails.
     */
    init {
        // Only the raffle game template is accepted; the id may be given as a path.
        require(Regex("^d63fb71f.c4c6.4172.86eb.d6131fa0be30$").matches(templateID.substringAfterLast('/'))) {
            "'templateID' does not match required pattern: ^d63fb71f.c4c6.4172.86eb.d6131fa0be30$"
        }
    }
}
