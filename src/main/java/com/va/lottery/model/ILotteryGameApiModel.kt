/*
 * Holds one lottery game as read from the API's JSON via Moshi: identity, provider, prize and
 * winner figures, images, play modes, bet amounts, plus optional free-game bonus and recent-play
 * fields.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * Moshi's generated adapter treats every non-null property without a default as required, so a
 * missing key or an explicit JSON null for fields like maxPrize or recentGame throws
 * JsonDataException. Fields with a null default may be absent. Some keys are capitalized in JSON
 * (PlayerBonusId, BonusExpiration) and are mapped to camelCase properties. Moshi has no built-in
 * java.time support, so the Moshi instance needs a registered LocalDate adapter before this class
 * can be parsed.
 */
@JsonClass(generateAdapter = true)
data class ILotteryGameApiModel (

  @Json(name = "gameId"               ) val gameId               : Int,
  @Json(name = "gameName"             ) val gameName             : String,
  @Json(name = "giid"                 ) val giid                 : Int,
  @Json(name = "gameProvider"         ) val gameProvider         : String,
  @Json(name = "priority"             ) val priority             : Int,
  @Json(name = "launchDate"           ) val launchDate           : LocalDate? = null,
  @Json(name = "playModes"            ) val playModes            : List<PlayModeApiModel>? = null,
  @Json(name = "betDenominations"     ) val betDenominations     : List<Double>? = null,
  @Json(name = "maxPrize"             ) val maxPrize             : Int,
  @Json(name = "progressiveMaxPrize"  ) val progressiveMaxPrize  : Int,
  @Json(name = "winnerCount"          ) val winnerCount          : Int,
  @Json(name = "cashValue"            ) val cashValue            : Int,
  @Json(name = "raffleCount"          ) val raffleCount          : Int? = null,
  @Json(name = "raffleDraw"           ) val raffleDraw           : Int? = null,
  @Json(name = "snipeType"            ) val snipeType            : String? = null,
  @Json(name = "backgroundImage"      ) val backgroundImage      : String,
  @Json(name = "thumbnailImage"       ) val thumbnailImage       : String,
  @Json(name = "gameType"             ) val gameType             : GameType,
  @Json(name = "linkedName"           ) val linkedName           : String,
  @Json(name = "linkedStroke"         ) val linkedStroke         : String? = null,
  @Json(name = "linkedBackground"     ) val linkedBackground     : String? = null,
  @Json(name = "PlayerBonusId"        ) val playerBonusId        : Int? = null,
  @Json(name = "TotalFreeGamesGranted") val totalFreeGamesGranted: Int? = null,
  @Json(name = "RemainingFreeGameCounter") val remainingFreeGameCounter: Int? = null,
  @Json(name = "BonusExpiration") val bonusExpiration : String? = null,
  @Json(name = "BonusPolicyId") val bonusPolicyId : Int? = null,
  @Json(name = "featured") val featured : Int? = null,
  @Json(name = "recentGame"           ) val recentGame            : Int,
  @Json(name = "recentGameCount"      ) val recentGameCount            : Int,
)
