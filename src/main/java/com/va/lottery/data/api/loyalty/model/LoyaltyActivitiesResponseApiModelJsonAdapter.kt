/*
 * Reads and writes LoyaltyActivitiesResponseApiModel as a JSON object with "success", "data" and
 * "error" keys, handing each value to its own Moshi adapter. fromJson records in a bit mask which
 * optional keys it has read. When both appeared it calls the primary constructor. Otherwise it
 * calls the Kotlin default-argument constructor through reflection, which it looks up once and
 * caches in constructorRef. toJson always writes all three names.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoyaltyActivitiesResponseApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoyaltyActivitiesResponseApiModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("success", "data", "error")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")

    private val nullableActivityDataAdapter: JsonAdapter<ActivityData?> =
        moshi.adapter(ActivityData::class.java, emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<LoyaltyActivitiesResponseApiModel>? = null

    override fun fromJson(reader: JsonReader): LoyaltyActivitiesResponseApiModel {
        var success: Boolean? = null
        var data: ActivityData? = null
        var error: String? = null
        // Starts with every bit set. Bit 1 stands for data and bit 2 for error, and each is
        // cleared when its key is read, even if the value is null. Bit 0, for success, is never
        // cleared because success has no default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) throw Util.unexpectedNull("success", "success", reader)
                }
                1 -> {
                    data = nullableActivityDataAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 1 and 2 cleared, so both optional keys were present, as in
        // {"success":true,"data":null,"error":"x"}, and no defaults are needed.
        if (mask == -7) {
            if (success == null) {
                throw Util.missingProperty("success", "success", reader)
            }
            return LoyaltyActivitiesResponseApiModel(success, data, error)
        }
        val ctor =
            constructorRef
                ?: LoyaltyActivitiesResponseApiModel::class.java
                    .getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        ActivityData::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
        val boolArg =
            success ?: throw Util.missingProperty("success", "success", reader)
        // The bits still set tell the constructor which parameters take their defaults. With only
        // "success" read, mask stays -1, so data and error become null. The trailing null fills
        // the marker parameter.
        return ctor.newInstance(boolArg, data, error, mask, null)
    }

    @Suppress("DEPRECATION")
    override fun toJson(
        writer: JsonWriter,
        value_: LoyaltyActivitiesResponseApiModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("data")
        nullableActivityDataAdapter.toJson(writer, value_.data)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LoyaltyActivitiesResponseApiModel)"
}
