/*
 * Carries a single nullable point count, read from and written to JSON under "point".
 */
package com.va.lottery.data.api.tickets.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class LoyaltyScanMetricsResponse(
    val point: Int?
)
