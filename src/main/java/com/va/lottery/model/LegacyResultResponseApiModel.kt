/*
 * Holds a result record: an optional multiplier, two string lists and a prize tier id, each null
 * when its key is absent.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegacyResultResponseApiModel(
    @Json(name = "multiplier")   val multiplier: Int? = null,
    @Json(name = "primary")      val primary: List<String>? = null,
    @Json(name = "prizeTierId")  val prizeTierId: String? = null,
    @Json(name = "secondary")    val secondary: List<String>? = null,
)
