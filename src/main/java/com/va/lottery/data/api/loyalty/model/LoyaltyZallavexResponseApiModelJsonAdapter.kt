/*
 * Converts LoyaltyZallavexResponseApiModel to and from JSON with Moshi, using a separate adapter
 * per field. fromJson records the keys it reads in a bit mask. When all three keys appear it
 * builds the object directly; otherwise it uses a cached default-argument constructor. toJson
 * writes the three keys in a fixed order and throws on a null model.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoyaltyZallavexResponseApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoyaltyZallavexResponseApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "data", "error")

    /**
     * This is a primitive boolean adapter, so fromJson cannot store a JSON null for success and
     * rejects it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "success")

    private val nullablePunchcardDataApiModelAdapter:
            JsonAdapter<PunchcardDataApiModel?> = moshi.adapter(PunchcardDataApiModel::class.java,
            emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<LoyaltyZallavexResponseApiModel>? = null

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("LoyaltyZallavexResponseApiModel").append(')') }

    override fun fromJson(reader: JsonReader): LoyaltyZallavexResponseApiModel {
        // If success is absent, its mask bit stays set and the constructor applies the declared
        // default rather than this initial value.
        var success: Boolean? = false
        var data: PunchcardDataApiModel? = null
        var error: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present success key with a null value throws instead of falling back to
                    // false.
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                            "success", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    data = nullablePunchcardDataApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This branch is reached only when all three keys were read, so success holds a non-null
        // value and the !! below cannot fail.
        if (mask0 == 0xfffffff8.toInt()) {
            return LoyaltyZallavexResponseApiModel(
                success = success!!,
                data = data,
                error = error,
            )
        } else {
            // The constructor is cached after the first lookup in the volatile field. A race
            // between threads only repeats the lookup.
            val localConstructor: Constructor<LoyaltyZallavexResponseApiModel> =
                    this.constructorRef ?: LoyaltyZallavexResponseApiModel::class.java.
                    getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    PunchcardDataApiModel::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits still set select defaults. With only data in the input, the mask is 0xfffffffd,
            // so success becomes false and error becomes null.
            return localConstructor.newInstance(
                success,
                data,
                error,
                mask0,
                null
            )
        }
    }

    /**
     * A null model throws instead of being written as null, so callers that need null output must
     * wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: LoyaltyZallavexResponseApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("data")
        nullablePunchcardDataApiModelAdapter.toJson(writer, value_.data)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
