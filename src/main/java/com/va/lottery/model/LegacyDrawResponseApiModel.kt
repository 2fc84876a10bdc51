/*
 * Describes one draw as read from JSON. Only "id" and "brandName" are required. Every other
 * property defaults to null, so missing keys decode without error. The three list properties hold
 * nested jackpot, prize tier and result models, each decoded by its own adapter.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class LegacyDrawResponseApiModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "brandName")
    val brandName: String,
    @Json(name = "gameName")
    val gameName: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "drawCdc")
    val drawCdc: Double? = null,
    @Json(name = "drawTime")
    val drawTime: Double? = null,
    @Json(name = "closeTime")
    val closeTime: Double? = null,
    @Json(name = "wagerAvailable")
    val wagerAvailable: Boolean? = null,
    @Json(name = "cancelAvailable")
    val cancelAvailable: Boolean? = null,
    @Json(name = "estimatedJackpot")
    val estimatedJackpot: Double? = null,
    @Json(name = "jackpots")
    val jackpots: List<DrawJackpotApiModel>? = null,
    @Json(name = "prizeTiers")
    val prizeTiers: List<LegacyPrizeTierApiModel>? = null,
    @Json(name = "results")
    val results: List<LegacyResultResponseApiModel>? = null
)
