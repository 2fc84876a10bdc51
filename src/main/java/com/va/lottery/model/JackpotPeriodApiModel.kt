/*
 * Holds a jackpot period's start and end times, read from the keys EndDateTime and StartDateTime.
 */
package com.va.lottery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class JackpotPeriodApiModel(
    @Json(name = "EndDateTime")
    val endDateTime: OffsetDateTime,
    @Json(name = "StartDateTime")
    val startDateTime: OffsetDateTime,
)
