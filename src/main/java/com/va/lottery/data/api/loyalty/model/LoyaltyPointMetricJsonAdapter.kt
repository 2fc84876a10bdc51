/*
 * Converts LoyaltyPointMetric to and from JSON with Moshi, passing all three fields through one
 * nullable string adapter. fromJson records the keys it reads in a bit mask. It then calls the
 * constructor directly, or uses a cached default-argument constructor when a key was missing.
 * toJson writes the three keys in a fixed order.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoyaltyPointMetricJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoyaltyPointMetric>() {
    /**
     * The key positions match the when branches in fromJson: 0 is redeem_total, 1 is balance and 2
     * is today.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("redeem_total",
            "balance",
            "today")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "redeemTotal")

    @Volatile
    private var constructorRef: Constructor<LoyaltyPointMetric>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LoyaltyPointMetric").append(')') }

    override fun fromJson(reader: JsonReader): LoyaltyPointMetric {
        var redeemTotal: String? = null
        var balance: String? = null
        var today: String? = null
        // Every bit starts set, which means use the default. Reading a key clears its bit, even
        // when the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    redeemTotal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    balance = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    today = nullableStringAdapter.fromJson(reader)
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
        // The mask equals 0xfffffff8 only when all three keys were read and bits 0 to 2 are all
        // cleared.
        if (mask0 == 0xfffffff8.toInt()) {
            return LoyaltyPointMetric(
                redeemTotal = redeemTotal,
                balance = balance,
                today = today,
            )
        } else {
            // The constructor is looked up once by reflection and kept in the volatile field. If
            // two threads race here, each simply performs the lookup.
            val localConstructor: Constructor<LoyaltyPointMetric> = this.constructorRef ?:
                    LoyaltyPointMetric::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits still set tell the constructor which arguments take their defaults. With only
            // balance in the input, the mask is 0xfffffffd, so redeemTotal and today become null.
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                redeemTotal,
                balance,
                today,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyPointMetric?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("redeem_total")
        nullableStringAdapter.toJson(writer, value_.redeemTotal)
        writer.name("balance")
        nullableStringAdapter.toJson(writer, value_.balance)
        writer.name("today")
        nullableStringAdapter.toJson(writer, value_.today)
        writer.endObject()
    }
}
