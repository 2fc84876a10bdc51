/*
 * Converts LoyaltyScanMessages to and from a JSON object with two keys, "display" and "error",
 * each holding a list of LoyaltyScanMessage. Both directions hand the list bodies to one shared
 * list adapter, which is taken from the Moshi instance at construction. fromJson reads the keys in
 * any order into locals and builds the object after the reader leaves the JSON object.
 */
package com.va.lottery.data.api.tickets.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@StabilityInferred(parameters = 0)
class LoyaltyScanMessagesJsonAdapter(moshi: Moshi) : JsonAdapter<LoyaltyScanMessages>() {

    /**
     * Key order matters: selectName returns 0 for "display" and 1 for "error", and the when
     * branches in fromJson rely on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display", "error")
    private val nullableListOfLoyaltyScanMessageAdapter: JsonAdapter<List<LoyaltyScanMessage>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LoyaltyScanMessage::class.java),
            emptySet(), "display")

    override fun fromJson(reader: JsonReader): LoyaltyScanMessages {
        // A key missing from the JSON leaves its list null in the result.
        var display: List<LoyaltyScanMessage>? = null
        var error: List<LoyaltyScanMessage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> display = nullableListOfLoyaltyScanMessageAdapter.fromJson(reader)
                1 -> error = nullableListOfLoyaltyScanMessageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoyaltyScanMessages(
            display = display,
            error = error,
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyScanMessages?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display")
        nullableListOfLoyaltyScanMessageAdapter.toJson(writer, value_.display)
        writer.name("error")
        nullableListOfLoyaltyScanMessageAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length of the built text: 21 for the prefix, 19 for the name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LoyaltyScanMessages").append(')')
    }
}
