/*
 * Reads and writes LoyaltyCouponManualRedemptionRequest as a JSON object with "access_token",
 * "offer_response_id" and "processing_status" keys. All three properties have defaults, so
 * fromJson records each key it sees in a bit mask. Unless all three keys appeared, it builds the
 * object through the cached Kotlin default-argument constructor. One nullable String adapter
 * serves both string fields.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoyaltyCouponManualRedemptionRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoyaltyCouponManualRedemptionRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("access_token", "offer_response_id", "processing_status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    /**
     * javaObjectType requests the boxed Integer adapter, which accepts JSON null and so matches
     * the Int? property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "offerResponse")

    @Volatile
    private var constructorRef: Constructor<LoyaltyCouponManualRedemptionRequest>? = null

    override fun fromJson(reader: JsonReader): LoyaltyCouponManualRedemptionRequest {
        var accessToken: String? = null
        var offerResponse: Int? = null
        var processingStatus: String? = null
        // Bits 0, 1 and 2 stand for access_token, offer_response_id and processing_status, and
        // each is cleared when its key is read, even if the value is null. No key is required, so
        // a missing key never throws.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    offerResponse = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    processingStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0, 1 and 2 cleared, which means all three keys were read.
        if (mask == -8) {
            return LoyaltyCouponManualRedemptionRequest(accessToken, offerResponse, processingStatus)
        }
        val ctor =
            constructorRef
                ?: LoyaltyCouponManualRedemptionRequest::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
        // For example, with only "access_token" read, mask is -2, so offerResponse and
        // processingStatus fall back to their null defaults. The trailing null fills the marker
        // parameter.
        return ctor.newInstance(accessToken, offerResponse, processingStatus, mask, null)
    }

    @Suppress("DEPRECATION")
    override fun toJson(
        writer: JsonWriter,
        value_: LoyaltyCouponManualRedemptionRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("offer_response_id")
        nullableIntAdapter.toJson(writer, value_.offerResponse)
        writer.name("processing_status")
        nullableStringAdapter.toJson(writer, value_.processingStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LoyaltyCouponManualRedemptionRequest)"
}
