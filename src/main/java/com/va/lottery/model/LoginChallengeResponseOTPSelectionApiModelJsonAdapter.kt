/*
 * Converts LoginChallengeResponseOTPSelectionApiModel to and from a JSON object with the single
 * key OneTimePasswordMessageType. fromJson skips unknown keys and passes the value to the adapter
 * Moshi supplies for OneTimePasswordMessageType. It then calls the constructor directly, because
 * the model has no defaulted parameters. toJson writes the one key back.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LoginChallengeResponseOTPSelectionApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginChallengeResponseOTPSelectionApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("OneTimePasswordMessageType")

    private val oneTimePasswordMessageTypeAdapter: JsonAdapter<OneTimePasswordMessageType> =
        moshi.adapter(OneTimePasswordMessageType::class.java, emptySet(),
            "oneTimePasswordMessageType")

    override fun fromJson(reader: JsonReader): LoginChallengeResponseOTPSelectionApiModel {
            var oneTimePasswordMessageType: OneTimePasswordMessageType? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        // A JSON null throws unexpectedNull here, and a key that never appears
                        // throws missingProperty when the model is built. With duplicate keys, the
                        // last one wins.
                        oneTimePasswordMessageType = oneTimePasswordMessageTypeAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("oneTimePasswordMessageType",
                                "OneTimePasswordMessageType", reader)
                    }
                }
            }
            reader.endObject()
            return LoginChallengeResponseOTPSelectionApiModel(
                oneTimePasswordMessageType = oneTimePasswordMessageType ?:
                        throw Util.missingProperty("oneTimePasswordMessageType",
                        "OneTimePasswordMessageType", reader)
            )
        }

    override fun toJson(writer: JsonWriter, value_: LoginChallengeResponseOTPSelectionApiModel?): Unit  {
        // Null input is rejected instead of being written as JSON null. Callers who want JSON null
        // must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("OneTimePasswordMessageType")
        oneTimePasswordMessageTypeAdapter.toJson(writer, value_.oneTimePasswordMessageType)
        writer.endObject()
    }

    /**
     * 64 is 21 for the prefix, 42 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(64) {
            append("GeneratedJsonAdapter(").append("LoginChallengeResponseOTPSelectionApiModel").append(')')
        }
}
