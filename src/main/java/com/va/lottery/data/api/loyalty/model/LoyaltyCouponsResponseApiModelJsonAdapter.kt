/*
 * Converts LoyaltyCouponsResponseApiModel to and from JSON with Moshi. fromJson walks the object
 * once and routes each key by its index in options to a per-field adapter. It also clears bits in
 * mask0 for the optional "data" and "error" keys it sees. "success" has no default: a null value
 * fails while reading, and a missing key fails after the object ends. If both optional keys
 * appeared, the primary constructor is used. Otherwise a cached default-arguments constructor
 * receives the mask. toJson writes all three keys in a fixed order.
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
class LoyaltyCouponsResponseApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoyaltyCouponsResponseApiModel>() {
    @Volatile
    private var constructorRef: Constructor<LoyaltyCouponsResponseApiModel>? = null

    /**
     * The order of these names fixes the indices 0, 1 and 2 used in the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "success",
            "data",
            "error",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "success",
        )

    private val nullableCouponsDataApiModelAdapter: JsonAdapter<CouponsDataApiModel?> =
        moshi.adapter(
            CouponsDataApiModel::class.java,
            emptySet(),
            "data",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "error",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"LoyaltyCouponsResponseApiModel"})"

    override fun fromJson(reader: JsonReader): LoyaltyCouponsResponseApiModel {
        // The local is nullable so that a missing "success" key can still be detected after the
        // loop.
        var success: Boolean? = null
        var data: CouponsDataApiModel? = null
        var error: String? = null

        // Cleared bits mark parameters read from JSON; set bits take their default values.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    {
                        // Sets no mask bit, because success has no default. Its presence is
                        // checked by the null test at construction instead.
                        success =
                            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "success",
                                "success",
                                reader,
                            )
                    }
                1 -> {
                    data = nullableCouponsDataApiModelAdapter.fromJson(reader)
                    // Clears bit 1, e.g. -1 becomes 0xFFFFFFFD.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2, e.g. 0xFFFFFFFD becomes 0xFFFFFFF9 once both optional keys are
                    // read.
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF9 is -1 with bits 1 and 2 cleared. Bit 0 is never touched, so this test only
        // asks whether both "data" and "error" were read. If only "data" was read, the mask is
        // 0xFFFFFFFD and the else branch runs.
        if (mask0 == 0xFFFFFFF9.toInt()) {
            return LoyaltyCouponsResponseApiModel(
                success =
                    success ?: throw Util.missingProperty(
                        "success",
                        "success",
                        reader,
                    ),
                data = data,
                error = error,
            )
        } else {
            // The listed types must match the default-arguments constructor exactly: primitive
            // boolean, the two nullable field types, the int mask and the marker.
            val localConstructor: Constructor<LoyaltyCouponsResponseApiModel> =
                this.constructorRef ?:
                    LoyaltyCouponsResponseApiModel::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        CouponsDataApiModel::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                success ?: throw Util.missingProperty("success", "success", reader),
                data,
                error,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyCouponsResponseApiModel?) {
        // A null model is rejected here, not written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        // Keys are always written in this order. Whether a null data or error value appears in the
        // output depends on the writer's null-serialization setting.
        writer.name("data")
        nullableCouponsDataApiModelAdapter.toJson(writer, value_.data)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
