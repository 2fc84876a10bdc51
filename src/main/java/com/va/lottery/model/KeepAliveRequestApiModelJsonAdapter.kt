/*
 * Converts a KeepAliveRequestApiModel to and from a JSON object with the keys "SessionToken" and
 * "PlayerID". fromJson reads the object in a single pass. It matches each key against options by
 * index, decodes both values through one shared String adapter and skips any other key. Both
 * properties are required and non-null. toJson writes the same two keys in a fixed order.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class KeepAliveRequestApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KeepAliveRequestApiModel>() {
    /**
     * The order of these keys sets the indexes that selectName returns: 0 for "SessionToken" and 1
     * for "PlayerID". Reordering this list without changing the when branches in fromJson would
     * swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SessionToken", "PlayerID")

    /**
     * One String adapter serves both properties. The last argument is a property name for the
     * lookup, not a JSON key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "sessionToken")

    override fun fromJson(reader: JsonReader): KeepAliveRequestApiModel {
        var sessionToken: String? = null
        var playerID: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A key that is present but holds JSON null fails right away. The error names both
                // the Kotlin property and the JSON key. If a key appears twice, the later value
                // overwrites the earlier one.
                0 -> sessionToken = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("sessionToken", "SessionToken", reader)
                1 -> playerID = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("playerID", "PlayerID", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key and its whole value are discarded. For example,
                    // {"SessionToken":"a","PlayerID":"b","Extra":[1]} decodes as if "Extra" were
                    // absent.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are only detected here, after the whole object has been consumed, and they
        // raise missingProperty instead of unexpectedNull.
        return KeepAliveRequestApiModel(
            sessionToken = sessionToken ?: throw Util.missingProperty("sessionToken", "SessionToken",
                    reader),
            playerID = playerID ?: throw Util.missingProperty("playerID", "PlayerID", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KeepAliveRequestApiModel?) {
        if (value_ == null) {
            // A null value is rejected rather than written as JSON null. Callers that need nulls
            // must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SessionToken")
        this.stringAdapter.toJson(writer, value_.sessionToken)
        writer.name("PlayerID")
        this.stringAdapter.toJson(writer, value_.playerID)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("KeepAliveRequestApiModel").append(')')
    }
}
