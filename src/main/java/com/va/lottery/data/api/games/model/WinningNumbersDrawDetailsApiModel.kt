/*
 * Describes one lottery draw as parsed from JSON by Moshi, including its timing, rule set,
 * estimated jackpot, results and prize tiers.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.va.lottery.model.DrawDay
import java.math.BigDecimal

/**
 * All properties default to null, so missing keys parse as null. Property and key names differ in
 * two places: drawDate reads the drawTime key and drawResults reads results.
 */
@JsonClass(generateAdapter = true)
data class WinningNumbersDrawDetailsApiModel(
    @Json(name = "gameName")
    val gameName: String? = null,
    @Json(name = "brandName")
    val brandName: String? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "drawTime")
    val drawDate: Long? = null,
    @Json(name = "closeTime")
    val closeTime: Long? = null,
    @Json(name = "drawDay")
    val drawDay: List<DrawDay>? = null,
    @Json(name = "gameRuleSet")
    val gameRuleSet: GameRuleSetApiModel? = null,
    @Json(name = "estimatedJackpot")
    val estimatedJackpot: BigDecimal? = null,
    @Json(name = "results")
    val drawResults: List<DrawResultApiModel>? = null,
    @Json(name = "prizeTiers")
    val prizeTiers: List<PrizeTierApiModel>? = null,
)
