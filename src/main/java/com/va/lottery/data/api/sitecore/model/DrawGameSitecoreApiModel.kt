package com.va.lottery.data.api.sitecore.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.va.lottery.model.PrizeTableContainerApiModel

/**
 * Modello API Sitecore per i dettagli di un gioco Draw.
 */
@JsonClass(generateAdapter = true)
data class DrawGameSitecoreApiModel(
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
    @Json(name = "oddsPrizesURL") val oddsPrizesUrl: String? = null,
    @Json(name = "animationBackgroundColor") val animationBackgroundColor: String? = null,
    @Json(name = "npiGIID") val giid: String? = null,
    @Json(name = "pastWinnersURL") val pastWinnersURL: String? = null,
    @Json(name = "drawDate") val drawDate: String? = null,
    @Json(name = "entryDeadline") val entryDeadline: String? = null,
    @Json(name = "prizeTable") val prizeTableContainer: PrizeTableContainerApiModel? = null,
    @Json(name = "totalPrizes") val totalPrizes: String? = null,
    @Json(name = "animationURL") val animationUrl: String? = null,
    @Json(name = "isWhiteListed") val isWhiteListed: Boolean? = null,
)
