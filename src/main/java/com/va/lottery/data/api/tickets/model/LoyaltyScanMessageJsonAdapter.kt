/*
 * Converts a single LoyaltyScanMessage between its data class form and a JSON object holding
 * "code" and "message". Both fields start as null and are set only when their key is read, and
 * unknown keys are skipped. For example, {"message":"x","extra":1} yields code = null and message
 * = "x". Each element of the display and error lists in LoyaltyScanMessages has this shape.
 */
package com.va.lottery.data.api.tickets.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [LoyaltyScanMessage].
 *
 * @param moshi the [com.squareup.moshi.Moshi] instance used to create this adapter.
 */
class LoyaltyScanMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoyaltyScanMessage>() {
    /**
     * selectName returns 0 for "code" and 1 for "message", matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LoyaltyScanMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): LoyaltyScanMessage {
        var code: Int? = null

        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The -1 branch consumes both an unknown name and its value, so an extra nested object
            // does not break the loop.
            when (reader.selectName(options)) {
                0 -> code = nullableIntAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoyaltyScanMessage(
            code = code,
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyScanMessage?) {
        // Thrown only for a null root value. Use nullSafe() where a message may itself be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
                .trimMargin()
            )
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
