/*
 * Holds a second-chance promo response: a nullable integer ResponseID and a nullable Message, both
 * null by default.
 */
package com.va.lottery.data.api.promos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class PromosSecondChanceResponseApiModel(
    @Json(name = "ResponseID") val responseId: Int? = null,
    @Json(name = "Message") val message: String? = null,
)
