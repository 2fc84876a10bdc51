/*
 * Converts PasswordResetRequestApiModel to and from a JSON object whose only key is Username,
 * capitalized on the wire while the property is username. Unknown keys are skipped while reading,
 * and a null or missing Username throws.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PasswordResetRequestApiModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<PasswordResetRequestApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Username")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "username")

    public override fun toString(): String = "GeneratedJsonAdapter(PasswordResetRequestApiModel)"

    public override fun fromJson(reader: JsonReader): PasswordResetRequestApiModel {
        var username: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null and absence fail at different points: {"Username":null} fails here, while
                // {} passes the loop and fails at the missing-property check.
                0 -> username = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("username", "Username", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PasswordResetRequestApiModel(
                username = username ?: throw Util.missingProperty("username", "Username", reader)
        )
    }

    /**
     * A null value throws before beginObject, so nothing partial is written to the writer.
     */
    public override fun toJson(writer: JsonWriter, value_: PasswordResetRequestApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Username")
        stringAdapter.toJson(writer, value_.username)
        writer.endObject()
    }
}
