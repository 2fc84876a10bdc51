/*
 * Converts RedeemResponseData to and from a JSON object with the single key response_message.
 * fromJson skips other keys and tracks with one mask bit whether the key appeared. It calls the
 * primary constructor when the key appeared, or the cached default-filling constructor when it did
 * not.
 */
package com.va.lottery.data.api.loyalty.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

@StabilityInferred(parameters = 0)
class RedeemResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<RedeemResponseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("response_message")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "responseMessage")

    override fun toString(): String = "GeneratedJsonAdapter(RedeemResponseData)"

    @Volatile
    private var constructorRef: Constructor<RedeemResponseData>? = null

    override fun fromJson(reader: JsonReader): RedeemResponseData {
        var responseMessage: String? = null
        // Bit 0 is cleared when response_message is read; every other bit stays set.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    responseMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()

        // The mask equals 0xFFFFFFFE only when the key appeared, even with a JSON null value, so
        // that value is used as given.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return RedeemResponseData(responseMessage)
        }
        
        // Reached for input such as {}: the mask stays -1, and bit 0 tells the reflected
        // constructor to apply the property's default. The lookup is cached in constructorRef.
        val constructor = constructorRef ?: RedeemResponseData::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        return constructor.newInstance(responseMessage, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: RedeemResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("response_message")
        nullableStringAdapter.toJson(writer, value.responseMessage)
        writer.endObject()
    }
}
