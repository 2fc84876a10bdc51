package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DrawResultApiModel holds the drawn numbers, their labels, the multiplier and prize info.
 * Absent fields are left null.
 */
@JsonClass(generateAdapter = true)
data class DrawResultApiModel(

    // ── Draw numbers N1–N6 ────────────────────────────────────────────────────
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

    // ── Number N7 ─────────────────────────────────────────────────────────────
    @Json(name = "N7") val n7: String? = null,
    @Json(name = "N7Label") val n7Label: String? = null,

    // ── Multiplier ────────────────────────────────────────────────────────────
    @Json(name = "mult") val mult: String? = null,

    // ── Prize info ────────────────────────────────────────────────────────────
    @Json(name = "jackpotAmount") val jackpotAmount: String? = null,
    @Json(name = "jackpotWon") val jackpotWon: String? = null,
    @Json(name = "secondTierAmount") val secondTierAmount: String? = null,
    @Json(name = "secondTierWon") val secondTierWon: String? = null,

    // ── Jackpot info ──────────────────────────────────────────────────────────
    @Json(name = "jackpotInfo") val jackpotInfo: String? = null
)
