/*
 * Reads and writes BusinessHoursApiModel JSON with Moshi. fromJson matches each key against the
 * options table and reads its value through one shared nullable string adapter. A bit mask records
 * which fields were present and chooses between the plain constructor and a cached reflective
 * defaults constructor. toJson writes the three fields in a fixed order.
 */
package com.va.lottery.data.api.retail_locator.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BusinessHoursApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BusinessHoursApiModel>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is dayOfWeek, 1 is openTime
     * and 2 is closeTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dayOfWeek", "openTime",
        "closeTime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "dayOfWeek")

    /**
     * The reflective lookup result is cached here; it is volatile so that a lookup made on one
     * thread is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<BusinessHoursApiModel>? = null

    override fun fromJson(reader: JsonReader): BusinessHoursApiModel? {
        var dayOfWeek: String? = null
        var openTime: String? = null
        var closeTime: String? = null
        // All bits start set, and reading a field clears bit 0, 1 or 2, so a field that is missing
        // from the JSON keeps its bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dayOfWeek = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    openTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    closeTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when all three fields were read, which leaves -1 with its low three bits
        // cleared. For example, JSON with only openTime leaves 0xFFFFFFFD, so the else branch
        // runs.
        if (mask0 == 0xfffffff8.toInt()) {
            return BusinessHoursApiModel(
                dayOfWeek = dayOfWeek,
                openTime = openTime,
                closeTime = closeTime
            )
        } else {
            // The defaults constructor takes the mask as its flag argument, so fields whose bits
            // are still set get their declared defaults.
            val constructorRef = this.constructorRef ?:
                    BusinessHoursApiModel::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return constructorRef.newInstance(
                dayOfWeek,
                openTime,
                closeTime,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BusinessHoursApiModel?) {
        // A null model is rejected here; callers must wrap the adapter with nullSafe() to write
        // one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dayOfWeek")
        nullableStringAdapter.toJson(writer, value_.dayOfWeek)
        writer.name("openTime")
        nullableStringAdapter.toJson(writer, value_.openTime)
        writer.name("closeTime")
        nullableStringAdapter.toJson(writer, value_.closeTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BusinessHoursApiModel").append(')')
    }
}
