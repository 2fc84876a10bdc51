/*
 * Moshi-serializable model holding one optional rule id that defaults to null.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PunchRuleApiModel(
    @Json(name = "id")
    val id: Int? = null
)
