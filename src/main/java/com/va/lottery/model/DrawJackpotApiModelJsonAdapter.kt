/*
 * Reads and writes the JSON object for a jackpot with Moshi, decoding the amount, cash amount and
 * id through delegate adapters and writing all three back in a fixed order. Every parameter is
 * optional, so each key that is seen clears its own mask bit. The model is then built either
 * directly or through a reflective constructor that applies defaults to the bits still set.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class DrawJackpotApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<DrawJackpotApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "cashAmount", "id")

    /**
     * Uses the boxed Double type, so the field can hold null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<DrawJackpotApiModel>? = null

    override fun fromJson(reader: JsonReader): DrawJackpotApiModel {
        var amount: Double? = null
        var cashAmount: Double? = null
        var id: String? = null
        // Each cleared bit marks a parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = nullableDoubleAdapter.fromJson(reader)
                    // Bit 0 stands for amount, and cashAmount and id use bits 1 and 2.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    cashAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // With all three keys present the mask is 0xFFFFFFF8, and the direct constructor runs. For
        // {"amount": 5.0} the mask ends as 0xFFFFFFFE, so the reflective path runs and cashAmount
        // and id take their defaults.
        @Suppress("UNCHECKED_CAST")
        if (mask0 == 0xFFFFFFF8.toInt()) {
            return DrawJackpotApiModel(amount, cashAmount, id)
        } else {
            // Some values are missing: use the synthetic constructor that fills in defaults
            val localConstructor: Constructor<DrawJackpotApiModel> = constructorRef ?: DrawJackpotApiModel::class.java.getDeclaredConstructor(Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { constructorRef = this }
            return localConstructor.newInstance(amount, cashAmount, id, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DrawJackpotApiModel?) {
        // Null input throws; wrap the adapter with nullSafe to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.name("cashAmount")
        nullableDoubleAdapter.toJson(writer, value_.cashAmount)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "DrawJackpotApiModel" + ")"
}
