/*
 * Parses and writes PunchcardActivationAccessTokenRequestApiModel as a JSON object whose keys are
 * "access_token" and "punchcardId". Both properties are required: an explicit JSON null fails at
 * the moment it is read, while a key that never appears fails after the object closes. Because
 * neither property has a default, the constructor is called directly with no mask or reflection.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PunchcardActivationAccessTokenRequestApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PunchcardActivationAccessTokenRequestApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "punchcardId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "accessToken")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "punchcardId")

    override fun fromJson(reader: JsonReader): PunchcardActivationAccessTokenRequestApiModel {
        var accessToken: String? = null
        var punchCardId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key keeps its last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accessToken = this.stringAdapter.fromJson(reader)
                    // unexpectedNull reports both the Kotlin property name and the JSON key, along
                    // with the reader's path, for a value that is present but null.
                    if (accessToken == null) {
                        throw Util.unexpectedNull("accessToken", "access_token", reader)
                    }
                }
                1 -> {
                    punchCardId = this.intAdapter.fromJson(reader)
                    if (punchCardId == null) {
                        throw Util.unexpectedNull("punchcardId", "punchcardId", reader)
                    }
                }
            }
        }
        reader.endObject()

        // The locals are still null here only when the key was absent, because a null value has
        // already thrown above.
        if (accessToken == null) {
            throw Util.missingProperty("accessToken", "access_token", reader)
        }
        if (punchCardId == null) {
            throw Util.missingProperty("punchcardId", "punchcardId", reader)
        }

        return PunchcardActivationAccessTokenRequestApiModel(
            accessToken,
            punchCardId
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PunchcardActivationAccessTokenRequestApiModel?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the properties are declared, with the punch card
        // id emitted as a JSON number.
        writer.beginObject()
        writer.name("access_token")
        this.stringAdapter.toJson(writer, value.accessToken)
        writer.name("punchcardId")
        this.intAdapter.toJson(writer, value.punchcardId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PunchcardActivationAccessTokenRequestApiModel)"
    }
}
