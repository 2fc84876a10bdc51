/*
 * Reads and writes Prize as a JSON object with the keys "gameName", "drawId" and "amount".
 * fromJson records in a bit mask which keys appeared. When all three appeared, it calls the Prize
 * constructor directly. Otherwise it calls, through reflection, the Kotlin constructor that takes
 * the mask, so that omitted fields get the defaults declared in Prize. That constructor is looked
 * up on first need and cached in constructorRef.
 */
package com.va.lottery.data.api.tickets.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class PrizeJsonAdapter(moshi: Moshi) : JsonAdapter<Prize>() {

    private val options: JsonReader.Options = JsonReader.Options.of("gameName", "drawId", "amount")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "gameName")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "amount")

    @Volatile
    private var constructorRef: Constructor<Prize>? = null
    override fun fromJson(reader: JsonReader): Prize {
        var gameName: String? = null
        var drawId: String? = null
        var amount: Int? = null
        // Bit 0 is gameName, bit 1 is drawId and bit 2 is amount, and a set bit means the key was
        // not seen. Starting at -1 sets every bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gameName = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // gameName yields null, not the default "".
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    drawId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    amount = nullableIntAdapter.fromJson(reader)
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
        // -8 is -1 with its low three bits cleared, meaning all three keys were present.
        if (mask0 == -8) {
            @Suppress("UNCHECKED_CAST")
            return Prize(
                gameName = gameName,
                drawId = drawId,
                amount = amount,
            )
        } else {
            // Example: if only "amount" is present, mask0 is -5, which leaves bits 0 and 1 set, so
            // gameName and drawId become "". The parameter list mirrors Prize's fields, followed
            // by the Int mask and the marker.
            @Suppress("RemoveRedundantQualifierName")
            val localConstructor: Constructor<Prize> = this.constructorRef ?:
            Prize::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
            return localConstructor.newInstance(
                gameName,
                drawId,
                amount,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Prize?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameName")
        nullableStringAdapter.toJson(writer, value_.gameName)
        writer.name("drawId")
        nullableStringAdapter.toJson(writer, value_.drawId)
        writer.name("amount")
        nullableIntAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Prize").append(')')
    }
}
