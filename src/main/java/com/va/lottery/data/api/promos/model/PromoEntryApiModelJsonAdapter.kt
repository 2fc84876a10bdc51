/*
 * Reads and writes PromoEntryApiModel as a JSON object. Each key is matched against a fixed
 * options table by position, and its value goes through a shared nullable String adapter or
 * nullable Int adapter. fromJson starts every field at null, so an absent key and an explicit null
 * give the same result, and unknown keys are skipped. toJson writes all five keys every time and
 * passes null values through to the writer.
 */
package com.va.lottery.data.api.promos.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class PromoEntryApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<PromoEntryApiModel>() {
    /**
     * Each name's position here is its case number in the when inside fromJson. Reordering this
     * list without changing those cases would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "promoTicketHash",
        "ticketNumber",
        "gameDesc",
        "chance",
        "entryDate",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "promoTicketHash",
    )

    /**
     * Uses the boxed Int type so that a JSON null decodes to null rather than being read as a
     * primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "chances",
    )

    override fun fromJson(reader: JsonReader): PromoEntryApiModel {
        reader.beginObject()

        var promoTicketHash: String? = null
        var ticketNumber: String? = null
        var gameDesc: String? = null
        var chances: Int? = null
        var entryDate: String? = null

        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 for a name that is not in it.
            when (reader.selectName(options)) {
                0 -> promoTicketHash = nullableStringAdapter.fromJson(reader)
                1 -> ticketNumber = nullableStringAdapter.fromJson(reader)
                2 -> gameDesc = nullableStringAdapter.fromJson(reader)
                3 -> chances = nullableIntAdapter.fromJson(reader)
                4 -> entryDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and the value must be consumed so that the reader sits at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return PromoEntryApiModel(
            promoTicketHash,
            ticketNumber,
            gameDesc,
            chances,
            entryDate,
        )
    }

    override fun toJson(writer: JsonWriter, value: PromoEntryApiModel?) {
        // Null values are rejected here, so callers that must write null wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("promoTicketHash")
        nullableStringAdapter.toJson(writer, value.promoTicketHash)

        writer.name("ticketNumber")
        nullableStringAdapter.toJson(writer, value.ticketNumber)

        writer.name("gameDesc")
        nullableStringAdapter.toJson(writer, value.gameDesc)

        // Written under the wire key chance, not under the property name chances.
        writer.name("chance")
        nullableIntAdapter.toJson(writer, value.chances)

        writer.name("entryDate")
        nullableStringAdapter.toJson(writer, value.entryDate)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromoEntryApiModel)"
}
