package com.va.lottery.model

import com.squareup.moshi.Json
import com.va.lottery.model.PrizeTableContainerApiModel

/**
 * One game item of the Sitecore game lists (draw games, instant games, print-n-plays, scratchers,
 * vsports). Each list fills the fields of its kind; the mappers in GeneratedModelMappers copy the
 * fields their target model declares.
 */
data class SitecoreGameResponseApiModel(
    @Json(name = "npiGameId") val npiGameId: String? = null,
    @Json(name = "logoImage") val logoImage: String? = null,
    @Json(name = "thumbnailImage") val thumbnailImage: String? = null,
    @Json(name = "igtBrandName") val igtBrandName: String? = null,
    @Json(name = "jackpotTitle") val jackpotTitle: String? = null,
    @Json(name = "ticketPrice") val ticketPrice: String? = null,
    @Json(name = "backgroundColor") val backgroundColor: String? = null,
    @Json(name = "winChance") val winChance: String? = null,
    @Json(name = "maxPrizeChance") val maxPrizeChance: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "howToPlay") val howToPlay: String? = null,
    @Json(name = "bonusBallColor") val bonusBallColor: String? = null,
    @Json(name = "bonusBallTextColor") val bonusBallTextColor: String? = null,
    @Json(name = "secondaryColor") val secondaryColor: String? = null,
    @Json(name = "multiplierLabel") val multiplierLabel: String? = null,
    @Json(name = "heroImage") val heroImage: String? = null,
    @Json(name = "additionalTopPrizeText") val additionalTopPrizeText: String? = null,
    @Json(name = "alternatePrize") val alternatePrize: String? = null,
    @Json(name = "oddsPrizesURL") val oddsPrizesURL: String? = null,
    @Json(name = "animationBackgroundColor") val animationBackgroundColor: String? = null,
    @Json(name = "npiGIID") val npiGIID: String? = null,
    @Json(name = "pastWinnersURL") val pastWinnersURL: String? = null,
    @Json(name = "drawDate") val drawDate: String? = null,
    @Json(name = "entryDeadline") val entryDeadline: String? = null,
    @Json(name = "prizeTable") val prizeTable: PrizeTableContainerApiModel? = null,
    @Json(name = "totalPrizes") val totalPrizes: String? = null,
    @Json(name = "animationURL") val animationURL: String? = null,
    @Json(name = "isWhiteListed") val isWhiteListed: Boolean? = null,
    @Json(name = "gameId") val gameId: String? = null,
    @Json(name = "textColor") val textColor: String? = null,
    @Json(name = "DisplayName") val displayName: String? = null,
    @Json(name = "giid") val giid: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "headerImage") val headerImage: String? = null,
    @Json(name = "snipeText") val snipeText: String? = null,
    @Json(name = "snipeTextColor") val snipeTextColor: String? = null,
    @Json(name = "topPrizeAmount") val topPrizeAmount: String? = null,
    @Json(name = "gameType") val gameType: String? = null,
    @Json(name = "snipeBackgroundColor") val snipeBackgroundColor: String? = null,
    @Json(name = "ticketImage") val ticketImage: String? = null,
    @Json(name = "ticketPrices") val ticketPrices: String? = null,
    @Json(name = "launchDate") val launchDate: String? = null,
    @Json(name = "xmlURL") val xmlURL: String? = null,
    @Json(name = "gameImage") val gameImage: String? = null,
    @Json(name = "priceImage") val priceImage: String? = null,
    @Json(name = "promotionLogoImage") val promotionLogoImage: String? = null,
    @Json(name = "exampleTicketImage") val exampleTicketImage: String? = null,
    @Json(name = "exampleTicketImageRevealed") val exampleTicketImageRevealed: String? = null
)
