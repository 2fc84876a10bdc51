/*
 * Converts between a five-field JSON object and PromoTicketResponseApiModel using Moshi's
 * streaming reader and writer. fromJson walks the object's keys once. It matches each key against
 * the options table, routes the value to the Int or String adapter, and holds the result in a
 * local nullable variable. Only after the whole object is consumed does it check that every field
 * was present and build the model. toJson writes the same five keys in a fixed order through the
 * same adapters.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON Adapter for PromoTicketResponseApiModel
 */
@StabilityInferred(parameters = 0)
class PromoTicketResponseApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<PromoTicketResponseApiModel>() {

    /**
     * Index order here is the contract with the when branches in fromJson: "ticketId" is 0 through
     * "promoTicketEnd" at 4, so reordering this list without renumbering the branches would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ticketId",
        "ticketName",
        "ticketPrice",
        "promoTicketStart",
        "promoTicketEnd"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ticketId")
    /**
     * A single String adapter is shared by all four text fields, including ticketPrice, so the
     * price is read and written as JSON text, not as a number.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "ticketName")

    override fun fromJson(reader: JsonReader): PromoTicketResponseApiModel? {
        var ticketId: Int? = null
        var ticketName: String? = null
        var ticketPrice: String? = null
        var promoTicketStart: String? = null
        var promoTicketEnd: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index from options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value are consumed so the reader stays aligned
                    // on the next key; for {"extra":{"a":1},"ticketId":5} the nested object is
                    // skipped and ticketId is still read as 5.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is rejected here with unexpectedNull, which differs from
                // an absent key, caught after the loop; a repeated key is not an error and the
                // later value overwrites the earlier one.
                0 -> ticketId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ticketId",
                    "ticketId",
                    reader
                )
                1 -> ticketName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ticketName",
                    "ticketName",
                    reader
                )
                2 -> ticketPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ticketPrice",
                    "ticketPrice",
                    reader
                )
                3 -> promoTicketStart = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "promoTicketStart",
                    "promoTicketStart",
                    reader
                )
                4 -> promoTicketEnd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "promoTicketEnd",
                    "promoTicketEnd",
                    reader
                )
            }
        }
        // Consumes the closing brace so any enclosing reader continues after this object.
        reader.endObject()
        // A local still null here means its key never appeared, and missingProperty reports it;
        // arguments are evaluated in order, so with only ticketId present, ticketName is the one
        // reported.
        return PromoTicketResponseApiModel(
            ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticketId", reader),
            ticketName = ticketName ?: throw Util.missingProperty(
                "ticketName",
                "ticketName",
                reader
            ),
            ticketPrice = ticketPrice ?: throw Util.missingProperty(
                "ticketPrice",
                "ticketPrice",
                reader
            ),
            promoTicketStart = promoTicketStart ?: throw Util.missingProperty(
                "promoTicketStart",
                "promoTicketStart",
                reader
            ),
            promoTicketEnd = promoTicketEnd ?: throw Util.missingProperty(
                "promoTicketEnd",
                "promoTicketEnd",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: PromoTicketResponseApiModel?) {
        // Null cannot be written directly; a caller needing JSON null output must wrap this
        // adapter with nullSafe.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("ticketId")
        intAdapter.toJson(writer, value.ticketId)
        writer.name("ticketName")
        stringAdapter.toJson(writer, value.ticketName)
        writer.name("ticketPrice")
        stringAdapter.toJson(writer, value.ticketPrice)
        writer.name("promoTicketStart")
        stringAdapter.toJson(writer, value.promoTicketStart)
        writer.name("promoTicketEnd")
        stringAdapter.toJson(writer, value.promoTicketEnd)
        writer.endObject()
    }

    /**
     * Capacity 49 is exactly the result length: 21 characters for "GeneratedJsonAdapter(", 27 for
     * the class name and 1 for ')'.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PromoTicketResponseApiModel").append(')')
    }
}
