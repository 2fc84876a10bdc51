/*
 * Describes one punch entry from the loyalty API. Every field is nullable and defaults to null, so
 * any key may be missing. The sequence arrives as text and the punch rules as a nested list.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PunchApiModel(
    @Json(name = "id")              val id: Int? = null,
    @Json(name = "label")           val label: String? = null,
    @Json(name = "name")            val name: String? = null,

    @Json(name = "sequence")        val sequence: String? = null,

    @Json(name = "max_allowed")     val maxAllowed: Int? = null,

    @Json(name = "image_url")       val imageUrl: String? = null,

    @Json(name = "punch_rules")     val punchRules: List<PunchRuleApiModel>? = null,
)
