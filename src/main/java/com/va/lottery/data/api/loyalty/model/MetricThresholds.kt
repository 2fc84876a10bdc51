/*
 * Holds an optional numeric threshold read from the JSON key "point", which is null when absent.
 */
package com.va.lottery.data.api.loyalty.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class MetricThresholds(
    @Json(name = "point") val point: Double? = null
)
