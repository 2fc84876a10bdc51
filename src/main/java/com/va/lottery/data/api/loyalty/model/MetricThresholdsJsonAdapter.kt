/*
 * Converts MetricThresholds to and from a JSON object with a single "point" key, reading and
 * writing it through a nullable Double adapter. fromJson records in a bit mask whether the key
 * appeared. If it did, it uses the plain constructor, and otherwise a reflective default-argument
 * constructor that is cached after first use.
 */
package com.va.lottery.data.api.loyalty.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class MetricThresholdsJsonAdapter(moshi: Moshi) : JsonAdapter<MetricThresholds>() {
    private val options: JsonReader.Options = JsonReader.Options.of("point")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(
        Double::class.javaObjectType,
        emptySet(),
        "point"
    )

    @Volatile
    private var constructorRef: Constructor<MetricThresholds>? = null

    override fun fromJson(reader: JsonReader): MetricThresholds {
        var point: Double? = null
        reader.beginObject()
        // Bit 0 is cleared when point is read, even if its value is JSON null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key other than "point" is discarded along with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    point = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffe only when point was present. For {}, the mask stays -1, so
        // the synthetic constructor is called with bit 0 set and point takes its default of null.
        if (mask0 == 0xfffffffe.toInt()) {
            return MetricThresholds(
                point = point
            )
        } else {
            val localConstructor: Constructor<MetricThresholds> = this.constructorRef ?: MetricThresholds::class.java.getDeclaredConstructor(
                Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                point,
                mask0,
                null
            )
        }
    }

    /**
     * Always emits the "point" name and passes the possibly null value on to the Double adapter.
     */
    override fun toJson(writer: JsonWriter, value_: MetricThresholds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("point")
        nullableDoubleAdapter.toJson(writer, value_.point)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MetricThresholds").append(')')
    }
}
