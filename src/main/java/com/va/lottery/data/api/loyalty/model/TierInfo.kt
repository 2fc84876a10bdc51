/*
 * Describes one loyalty tier decoded from JSON; every field is optional and defaults to null, so
 * an empty object still decodes.
 */
package com.va.lottery.data.api.loyalty.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class TierInfo(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "metric_thresholds")
    val metricThresholds: MetricThresholds? = null,
) {
    /**
     * Prints all four properties in declaration order, including the nested thresholds.
     */
    override fun toString(): String {
        return "TierInfo(name=$name, label=$label, description=$description, metricThresholds=$metricThresholds)"
    }
}
