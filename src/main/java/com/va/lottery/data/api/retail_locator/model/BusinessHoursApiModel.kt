/*
 * Holds one business-hours entry as three optional strings, which Moshi reads and writes through a
 * generated adapter.
 */
package com.va.lottery.data.api.retail_locator.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusinessHoursApiModel(
    @Json(name = "dayOfWeek")
    val dayOfWeek: String? = null,
    @Json(name = "openTime")
    val openTime: String? = null,
    @Json(name = "closeTime")
    val closeTime: String? = null
)
