/*
 * Converts LoyaltyScanDataResponse to and from a JSON object with the keys "messages" and
 * "details" using Moshi. The constructor asks the Moshi instance for one nested adapter per field.
 * fromJson walks the object key by key, hands each known value to its nested adapter and builds
 * the data class once the object is closed. toJson writes both keys in a fixed order. A missing
 * key leaves its field null, and a key that appears twice keeps the last value read.
 */
package com.va.lottery.data.api.tickets.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [LoyaltyScanDataResponse].
 *
 * @param moshi the [com.squareup.moshi.Moshi] instance used to create this adapter.
 */
class LoyaltyScanDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoyaltyScanDataResponse>() {
    /**
     * The position of each name sets the index that selectName returns, 0 for "messages" and 1 for
     * "details", and the when in fromJson depends on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messages", "details")

    private val nullableLoyaltyScanMessagesAdapter: JsonAdapter<LoyaltyScanMessages?> =
        moshi.adapter(LoyaltyScanMessages::class.java, emptySet(), "messages")

    private val nullableLoyaltyScanDetailsResponseAdapter:
        JsonAdapter<LoyaltyScanDetailsResponse?> =
        moshi.adapter(
            LoyaltyScanDetailsResponse::class.java, emptySet(),
            "details"
        )

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LoyaltyScanDataResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LoyaltyScanDataResponse {
        var messages: LoyaltyScanMessages? = null

        var details: LoyaltyScanDetailsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options gives -1. The name and its whole value, even a nested object
            // or array, are then skipped, so the loop stays lined up on the next name.
            when (reader.selectName(options)) {
                0 -> messages = nullableLoyaltyScanMessagesAdapter.fromJson(reader)
                1 -> details = nullableLoyaltyScanDetailsResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoyaltyScanDataResponse(
            messages = messages,
            details = details
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyScanDataResponse?) {
        if (value_ == null) {
            // Only a null root value is rejected here. Null fields inside a non-null value are
            // still passed to the nested adapters.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
                    .
                    trimMargin())
        }
        // Names are written in the same order as in options, whatever the field values are.
        writer.beginObject()
        writer.name("messages")
        nullableLoyaltyScanMessagesAdapter.toJson(writer, value_.messages)
        writer.name("details")
        nullableLoyaltyScanDetailsResponseAdapter.toJson(writer, value_.details)
        writer.endObject()
    }
}
