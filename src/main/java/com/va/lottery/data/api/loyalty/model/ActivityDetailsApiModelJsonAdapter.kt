/*
 * Moshi adapter for ActivityDetailsApiModel that needs no mask or reflection, since neither field
 * has a default. Absent keys simply leave the local variable null, and the primary constructor is
 * always called. Writing emits both keys in a fixed order through the two nullable delegate
 * adapters.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ActivityDetailsApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActivityDetailsApiModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("sl_metrics", "sl_revenue_center")

    /**
     * The nested metrics object is parsed by whatever adapter Moshi resolves for
     * SlMetricsApiModel.
     */
    private val nullableSlMetricsApiModelAdapter: JsonAdapter<SlMetricsApiModel?> =
        moshi.adapter(SlMetricsApiModel::class.java, emptySet(), "slMetrics")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "slRevenueCenter")

    override fun fromJson(reader: JsonReader): ActivityDetailsApiModel {
        var slMetrics: SlMetricsApiModel? = null
        var slRevenueCenter: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    slMetrics = nullableSlMetricsApiModelAdapter.fromJson(reader)
                }

                1 -> {
                    slRevenueCenter = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Any key other than the two known ones is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields accept null, so a missing key and an explicit JSON null give the same
        // result.
        return ActivityDetailsApiModel(
            slMetrics = slMetrics,
            slRevenueCenter = slRevenueCenter
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActivityDetailsApiModel?) {
        if (value_ == null) {
            // Null values must go through nullSafe(); this adapter does not write them.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("sl_metrics")
            nullableSlMetricsApiModelAdapter.toJson(writer, value_.slMetrics)
            writer.name("sl_revenue_center")
            nullableStringAdapter.toJson(writer, value_.slRevenueCenter)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 45 is exactly the length of the appended string.
        return buildString(45) { append("GeneratedJsonAdapter(ActivityDetailsApiModel)") }
    }
}
