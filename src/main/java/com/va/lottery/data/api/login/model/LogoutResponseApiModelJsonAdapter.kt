/*
 * Converts a JSON object with the single key ErrorCode to and from LogoutResponseApiModel.
 * fromJson consumes the object, keeps the last ErrorCode value, and skips any other key. A one-bit
 * mask records whether ErrorCode appeared. That mask selects either the primary constructor or a
 * reflected, cached defaults constructor.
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
class LogoutResponseApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutResponseApiModel>() {

    private val options = JsonReader.Options.of("ErrorCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "errorCode",
    )

    @Volatile
    private var constructorRef: Constructor<LogoutResponseApiModel>? = null

    override fun fromJson(reader: JsonReader): LogoutResponseApiModel {
        var errorCode: String? = null
        // -1 means ErrorCode not seen; the only other value reached is 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    errorCode = nullableStringAdapter.fromJson(reader)
                    // With one field, assigning the value gives the same result as clearing bit 0
                    // of -1.
                    mask0 = 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        // If ErrorCode was read, even as null, the primary constructor receives it; if not, the
        // mask stays -1.
        if (mask0 == 0xfffffffe.toInt()) {
            return LogoutResponseApiModel(
                errorCode = errorCode,
            )
        } else {
            val constructor =
                constructorRef
                    ?: LogoutResponseApiModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        constructorRef = it
                    }
            // A mask of -1 keeps bit 0 set, so errorCode takes its declared default and the null
            // argument is ignored.
            return constructor.newInstance(errorCode, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LogoutResponseApiModel?) {
        // Writing a null model throws instead of emitting JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("ErrorCode")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.endObject()
    }

    /**
     * 44 is 21 + 22 + 1, the exact length of the result.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LogoutResponseApiModel").append(')')
    }
}
