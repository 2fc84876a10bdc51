/*
 * Holds one player's bonus for a game: how many free games were granted and how many remain, when
 * the bonus expires, and its policy. Every field is non-null, and bonusExpiration parses only if
 * the Moshi instance has an OffsetDateTime adapter.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class PlayerBonusApiModel(
    @Json(name = "GameId")
    val gameId: Int,
    @Json(name = "PlayerId")
    val playerId: String,
    @Json(name = "GameName")
    val gameName: String,
    @Json(name = "PlayerBonusId")
    val playerBonusId: Int,
    @Json(name = "TotalFreeGamesGranted")
    val totalFreeGamesGranted: Int,
    @Json(name = "RemainingFreeGameCounter")
    val remainingFreeGameCounter: Int,
    @Json(name = "BonusExpiration")
    val bonusExpiration: OffsetDateTime,
    @Json(name = "BonusPolicyId")
    val bonusPolicyId: Int
)
