/*
 * Moshi's generated adapter maps Sitecore JSON keys to the nullable string fields of a Print and
 * Play game, and any key missing from the payload leaves its field null. The JSON keys
 * "ticketPrices" and "xmlURL" feed the fields progressiveTicketPrices and jackpotDataUrl. The one
 * method, ticketPricesAsMap, turns the ampersand-joined price string into a map ordered by price.
 */
package com.va.lottery.data.api.sitecore.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.TreeMap

/**
 * Data class for representation of the Sitecore API Print and Play game
 */
@JsonClass(generateAdapter = true)
data class PrintNPlayGameSitecoreApiModel(

    @Json(name = "name")
    val name: String? = null,
    @Json(name = "DisplayName")
    val displayName: String? = null,
    @Json(name = "headerImage")
    val headerImage: String? = null,

    @Json(name = "thumbnailImage")
    val thumbnailImage: String? = null,

    @Json(name = "snipeText")
    val snipeText: String? = null,

    @Json(name = "snipeTextColor")
    val snipeTextColor: String? = null,

    @Json(name = "topPrizeAmount")
    val topPrizeAmount: String? = null,

    @Json(name = "maxPrizeChance")
    val maxPrizeChance: String? = null,

    @Json(name = "winChance")
    val winChance: String? = null,

    @Json(name = "backgroundColor")
    val backgroundColor: String? = null,

    @Json(name = "textColor")
    val textColor: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "howToPlay")
    val howToPlay: String? = null,

    @Json(name = "gameType")
    val gameType: String? = null,

    @Json(name = "snipeBackgroundColor")
    val snipeBackgroundColor: String? = null,

    @Json(name = "ticketImage")
    val ticketImage: String? = null,

    @Json(name = "jackpotTitle")
    val jackpotTitle: String? = null,

    @Json(name = "ticketPrice")
    val ticketPrice: String? = null,

    @Json(name = "ticketPrices")
    val progressiveTicketPrices: String? = null,

    @Json(name = "launchDate")
    val launchDate: String? = null,

    @Json(name = "xmlURL")
    val jackpotDataUrl: String? = null,
) {
    /**
     * Parses progressiveTicketPrices, given as "price=value" pairs joined by "&",
     * into a map sorted by price
     *
     * @return Map of price to value, or null if there are no ticket prices
     */
    fun ticketPricesAsMap(): Map<BigDecimal, String>? {

        if (progressiveTicketPrices != null) {

            val csvList = progressiveTicketPrices.split("&")

            // associate keeps the last value when a key repeats, so "1=a&1=b" yields 1 to "b".
            val pricingCsv = csvList.associate {
                // The first segment before "=" becomes the BigDecimal key and the segment after it
                // becomes the value, so "5=abc" gives 5 to "abc".
                val pair = it.split("=")
                BigDecimal(pair[0]) to pair[1]
            }

            // The TreeMap orders keys ascending by numeric value, so "10=x&2=y" iterates 2 before
            // 10. Keys such as 2.5 and 2.50 stay separate in the associate map but merge here,
            // keeping the later value.
            return TreeMap(pricingCsv)
        }
        // When the ticketPrices key is absent, the field keeps its null default and the method
        // returns null here.
        return null
    }
}
