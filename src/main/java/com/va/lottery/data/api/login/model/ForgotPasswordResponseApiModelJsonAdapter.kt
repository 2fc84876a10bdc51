/*
 * Converts JSON objects with the keys ErrorCode and ErrorMessage to and from
 * ForgotPasswordResponseApiModel. fromJson reads each known key through a nullable Int or String
 * adapter, skips other keys, and clears one mask bit per key read. If both keys appear, the
 * primary constructor is used. Otherwise a cached, reflected defaults constructor fills the absent
 * fields with their defaults. toJson writes both keys in a fixed order.
 */
package com.va.lottery.data.api.login.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class ForgotPasswordResponseApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ForgotPasswordResponseApiModel>() {

    /**
     * Index 0 is ErrorCode and index 1 is ErrorMessage, matching the when branches below; the
     * names must match the JSON exactly.
     */
    private val options = JsonReader.Options.of("ErrorCode", "ErrorMessage")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "errorCode",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "errorMessage",
    )

    @Volatile
    private var constructorRef: Constructor<ForgotPasswordResponseApiModel>? = null

    override fun fromJson(reader: JsonReader): ForgotPasswordResponseApiModel {
        var errorCode: Int? = null
        var errorMessage: String? = null
        // Starts with all bits set; bit 0 tracks errorCode and bit 1 tracks errorMessage.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null gives a null errorCode but still clears bit 0, so a
                    // present-but-null key differs from an absent one.
                    errorCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    errorMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // Both keys read leaves 0xfffffffc; only ErrorMessage present leaves 0xfffffffe, which
        // takes the reflective path.
        if (mask0 == 0xfffffffc.toInt()) {
            return ForgotPasswordResponseApiModel(
                errorCode = errorCode,
                errorMessage = errorMessage,
            )
        } else {
            // The lookup happens once and is stored; the signature is the two field types, then
            // the mask int, then the marker class.
            val constructor =
                constructorRef
                    ?: ForgotPasswordResponseApiModel::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        constructorRef = it
                    }

            // Bits still set in the mask tell the constructor which arguments to replace with
            // their defaults.
            return constructor.newInstance(errorCode, errorMessage, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ForgotPasswordResponseApiModel?) {
        // A null model is rejected here; nullSafe is what turns null into JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("ErrorCode")
        nullableIntAdapter.toJson(writer, value_.errorCode)
        writer.name("ErrorMessage")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }

    /**
     * 52 is 21 + 30 + 1 characters, so the builder never grows.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ForgotPasswordResponseApiModel").append(')')
    }
}
