package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [ErrorResponseApiModel].
 *
 * This adapter tells Moshi how to convert a JSON object into an [ErrorResponseApiModel] instance
 * and vice versa. It handles mapping the JSON fields to the data class properties:
 * - "responseID" -> [ErrorResponseApiModel.responseID] (Int)
 * - "message"    -> [ErrorResponseApiModel.message] (String, non-nullable)
 */
class ErrorResponseApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorResponseApiModel>() { // Extend JsonAdapter for the specific model

    // Defines the JSON field names to look for.
    private val options: JsonReader.Options = JsonReader.Options.of("responseID", "message")

    // Moshi adapters for the individual fields.
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "responseID") // "responseID" is the field name

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message") // "message" is the field name

    /**
     * Parses a JSON object from a [JsonReader] into an [ErrorResponseApiModel] instance.
     */
    override fun fromJson(reader: JsonReader): ErrorResponseApiModel? {
        // These are held as nullable locals so that a key which never appears is still null after
        // the loop and gets reported by missingProperty.
        var responseID: Int? = null
        var message: String? = null

        reader.beginObject() // Signifies the start of a JSON object `{`

        while (reader.hasNext()) { // While there are more key-value pairs in the object
            when (reader.selectName(options)) { // Read the next key name and match it to our options
                // An explicit JSON null fails here through unexpectedNull, which is a different
                // error from an absent key. A repeated key keeps the last value.
                0 -> responseID = intAdapter.fromJson(reader) // If key is "responseID"
                    ?: throw Util.unexpectedNull("responseID", "responseID", reader)
                1 -> message = stringAdapter.fromJson(reader) // If key is "message"
                    ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> { // If the key is not recognized (selectName returns -1)
                    // Both calls are needed so the whole unknown pair is consumed before the next
                    // hasNext.
                    reader.skipName() // Skip the unknown name
                    reader.skipValue() // Skip its corresponding value
                }
            }
        }
        // Missing-field checks run only after the closing brace is consumed, so an absent property
        // is reported once the whole object has been read.
        reader.endObject() // Signifies the end of a JSON object `}`

        // Ensure required fields were found in the JSON
        return ErrorResponseApiModel(
            responseID = responseID
                ?: throw Util.missingProperty("responseID", "responseID", reader),
            message = message
                ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    /**
     * Converts an [ErrorResponseApiModel] instance to its JSON representation and writes it to a [JsonWriter].
     */
    override fun toJson(writer: JsonWriter, value_: ErrorResponseApiModel?) {
        if (value_ == null) {
            // Per Moshi convention: if value is null, throw NullPointerException.
            // If nullSafe() is used when this adapter is retrieved, Moshi handles null by writing JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject() // `{`

        // Keys are written in the same order as options, and both are always written because
        // neither property can be null.
        writer.name("responseID") // 1st JSON key
        intAdapter.toJson(writer, value_.responseID)

        writer.name("message") // 2nd JSON key
        stringAdapter.toJson(writer, value_.message)

        writer.endObject() // `}`
    }

    override fun toString(): String = "GeneratedJsonAdapter(ErrorResponseApiModel)"
}
