package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing "zallavex" key leaves the list null through its default.
 */
@JsonClass(generateAdapter = true)
data class PunchcardDataApiModel(
    @param:Json(name = "zallavex")
    val zallavex: List<PunchcardApiModel>? = null,
)
