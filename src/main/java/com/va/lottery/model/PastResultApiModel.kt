/*
 * Describes one past draw result as the API returns it, for Moshi to decode from JSON. Each
 * property is bound to its JSON key through @Json, so the Kotlin names can differ from the keys,
 * such as N1 to n1. Drawn numbers, multiplier and prize amounts all arrive as nullable strings,
 * and the day and night draws arrive as nested lists.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generation builds this class's adapter at compile time. Every property except
 * gameId and gameName defaults to null, so a missing key decodes as null. A missing or null gameId
 * or gameName makes decoding throw.
 */
@JsonClass(generateAdapter = true)
data class PastResultApiModel(
    @Json(name = "gameId") val gameId: Int,
    @Json(name = "gameName") val gameName: DrawGameNameApiModel,

    @Json(name = "drawDate") val drawDate: String? = null,

    @Json(name = "N1") val n1: String? = null,
    @Json(name = "N1Label") val n1Label: String? = null,
    @Json(name = "N2") val n2: String? = null,
    @Json(name = "N2Label") val n2Label: String? = null,
    @Json(name = "N3") val n3: String? = null,
    @Json(name = "N3Label") val n3Label: String? = null,
    @Json(name = "N4") val n4: String? = null,
    @Json(name = "N4Label") val n4Label: String? = null,
    @Json(name = "N5") val n5: String? = null,
    @Json(name = "N5Label") val n5Label: String? = null,

    @Json(name = "N6") val n6: String? = null,
    @Json(name = "N6Label") val n6Label: String? = null,
    @Json(name = "N7") val n7: String? = null,
    @Json(name = "N7Label") val n7Label: String? = null,

    @Json(name = "mult") val mult: String? = null,

    @Json(name = "jackpotAmount") val jackpotAmount: String? = null,
    @Json(name = "jackpotWon") val jackpotWon: String? = null,
    @Json(name = "secondTierAmount") val secondTierAmount: String? = null,
    @Json(name = "secondTierWon") val secondTierWon: String? = null,
    @Json(name = "jackpotInfo") val jackpotInfo: String? = null,

    @Json(name = "dayDraw") val dayDraw: List<DrawResultApiModel>? = null,
    @Json(name = "nightDraw") val nightDraw: List<DrawResultApiModel>? = null
)
