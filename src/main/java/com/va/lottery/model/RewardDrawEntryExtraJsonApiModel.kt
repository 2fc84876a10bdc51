/*
 * Optional nested object holding a single nullable TopPrize string, which defaults to null.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardDrawEntryExtraJsonApiModel(
    @Json(name = "TopPrize") val topPrize: String? = null
)
