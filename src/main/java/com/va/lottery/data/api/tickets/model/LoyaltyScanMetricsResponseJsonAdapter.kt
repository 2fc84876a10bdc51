/*
 * Reads and writes LoyaltyScanMetricsResponse as a JSON object with one key, "point", whose value
 * goes through a nullable Int adapter taken from Moshi. fromJson skips every other key along with
 * its value, so extra fields in a response do not make parsing fail.
 */
package com.va.lottery.data.api.tickets.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class LoyaltyScanMetricsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoyaltyScanMetricsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("point")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "point")

    override fun fromJson(reader: JsonReader): LoyaltyScanMetricsResponse {
        // Stays null when "point" is absent, so the result's point is null rather than zero.
        var point: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> point = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoyaltyScanMetricsResponse(
            point = point,
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyScanMetricsResponse?) {
        // A null value is rejected here; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("point")
        nullableIntAdapter.toJson(writer, value_.point)
        writer.endObject()
    }

    /**
     * 48 = 21 + 26 + 1, the length of the built text.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("LoyaltyScanMetricsResponse").append(')')
    }
}
