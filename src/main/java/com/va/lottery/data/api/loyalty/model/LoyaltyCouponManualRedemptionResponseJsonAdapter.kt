/*
 * Converts LoyaltyCouponManualRedemptionResponse to and from a JSON object with a single "success"
 * key, using Moshi. fromJson reads the object once and records in a bit mask whether "success"
 * appeared. If it did, the primary constructor is called directly. If not, a Kotlin
 * default-arguments constructor is looked up by reflection, cached in constructorRef, and given
 * the mask so the class applies its own default. toJson writes the one key through the same
 * Boolean adapter.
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
class LoyaltyCouponManualRedemptionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoyaltyCouponManualRedemptionResponse>() {
    @Volatile
    private var constructorRef: Constructor<LoyaltyCouponManualRedemptionResponse>? = null

    /**
     * selectName returns 0 for "success" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success")

    /**
     * Uses the boxed Boolean type, so a JSON null reads as null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "success",
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"LoyaltyCouponManualRedemptionResponse"})"

    override fun fromJson(reader: JsonReader): LoyaltyCouponManualRedemptionResponse {
        var success: Boolean? = null

        // Cleared bits mark parameters read from JSON; set bits take their default values.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 0, so mask0 goes from -1 to 0xFFFFFFFE. This happens even when
                    // the value read was null.
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown keys are dropped, name then value, so extra fields from the server
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Holds only when "success" was present, so no parameter needs its default.
        if (mask0 == 0x00000001.inv()) {
            return LoyaltyCouponManualRedemptionResponse(
                success = success,
            )
        } else {
            // The trailing int receives the mask, and each still-set bit tells the class to use
            // that parameter's default. The null fills the marker parameter.
            val localConstructor: Constructor<LoyaltyCouponManualRedemptionResponse> =
                this.constructorRef ?:
                    LoyaltyCouponManualRedemptionResponse::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                success,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyCouponManualRedemptionResponse?) {
        // A null model is rejected here, not written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
