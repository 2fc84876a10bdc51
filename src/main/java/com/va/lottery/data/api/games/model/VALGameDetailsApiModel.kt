package com.va.lottery.data.api.games.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Api model for the game details
 *
 * @param name - Name of the game
 * @param gameId - Game id
 * @param maxPrize - Max prize of the game
 * @param thumbnailImage - Thumbnail image of a game
 * @param gameType - Type of the game
 * @param snipeType - Type of the snipe
 * @param backgroundImage - Background image for the game
 * @param betDenomination - Bet denomination for the game
 * @param linkedName - Linked name for the game
 * @param giid - Giid for the game
 * @param playModes - Play modes for the game
 * @param raffleCount - Raffle count for the game
 * @param raffleDraw - Raffle draw for the game
 * @param winnerCount - Winner count for the game
 * @param progressiveMaxPrize - Progressive max prize for the game
 */
@JsonClass(generateAdapter = true)
data class VALGameDetailsApiModel(
    @Json(name = "gameName") val name: String? = null,
    @Json(name = "gameId") val gameId: Long? = null,
    @Json(name = "maxPrize") val maxPrize: BigDecimal? = null,
    @Json(name = "thumbnailImage") val thumbnailImage: String? = null,
    @Json(name = "gameType") val gameType: String? = null,
    @Json(name = "snipeType") val snipeType: String? = null,
    @Json(name = "backgroundImage") val backgroundImage: String? = null,
    @Json(name = "betDenominations") val betDenomination: List<BigDecimal>? = null,
    @Json(name = "linkedName") val linkedName: String? = null,
    @Json(name = "giid") val giid: Int? = null,
    @Json(name = "playModes") val playModes: List<String>? = null,
    @Json(name = "raffleCount") val raffleCount: Int? = null,
    @Json(name = "raffleDraw") val raffleDraw: Int? = null,
    @Json(name = "winnerCount") val winnerCount: Int? = null,
    @Json(name = "progressiveMaxPrize") val progressiveMaxPrize: Int? = null,
)
