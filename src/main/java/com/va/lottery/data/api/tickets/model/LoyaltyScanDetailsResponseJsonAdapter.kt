/*
 * Reads and writes LoyaltyScanDetailsResponse as a JSON object with "metrics" and "duplicate"
 * keys. Each value is passed to an adapter obtained from Moshi at construction. fromJson starts
 * both fields as null, fills whichever known keys it meets in any order and skips the rest. For
 * example, a payload with only "duplicate": true yields metrics = null and duplicate = true.
 * toJson writes the keys in the order of options.
 */
package com.va.lottery.data.api.tickets.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [LoyaltyScanDetailsResponse].
 *
 * @param moshi the [com.squareup.moshi.Moshi] instance used to create this adapter.
 */
class LoyaltyScanDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoyaltyScanDetailsResponse>() {
    /**
     * Index 0 maps to "metrics" and 1 to "duplicate" in the when of fromJson, so this list and
     * those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("metrics", "duplicate")

    private val nullableLoyaltyScanMetricsResponseAdapter:
        JsonAdapter<LoyaltyScanMetricsResponse?> =
        moshi.adapter(
            LoyaltyScanMetricsResponse::class.java, emptySet(),
            "metrics"
        )

    /**
     * javaObjectType requests the boxed java.lang.Boolean so that a JSON null can be returned. The
     * primitive boolean class would resolve to an adapter that cannot produce null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "duplicate")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("LoyaltyScanDetailsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LoyaltyScanDetailsResponse {
        var metrics: LoyaltyScanMetricsResponse? = null

        var duplicate: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested adapter reads the full value, including a JSON null, before the loop
                // asks for the next name.
                0 -> metrics = nullableLoyaltyScanMetricsResponseAdapter.fromJson(reader)
                1 -> duplicate = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoyaltyScanDetailsResponse(
            metrics = metrics,
            duplicate = duplicate
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyScanDetailsResponse?) {
        // The check applies only to the root object. Wrapping this adapter with nullSafe() lets a
        // null value be written instead of throwing.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
                    .
                    trimMargin())
        }
        writer.beginObject()
        writer.name("metrics")
        nullableLoyaltyScanMetricsResponseAdapter.toJson(writer, value_.metrics)
        writer.name("duplicate")
        nullableBooleanAdapter.toJson(writer, value_.duplicate)
        writer.endObject()
    }
}
