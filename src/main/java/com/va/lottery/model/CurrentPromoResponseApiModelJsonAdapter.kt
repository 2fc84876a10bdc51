/*
 * Converts CurrentPromoResponseApiModel to and from JSON with Moshi. fromJson streams the object's
 * keys and matches each one by index against a fixed option table. It reads each value through a
 * shared int, string or ticket-list adapter into a nullable local, and builds the model only once
 * the object ends. It throws when any key is null or absent. toJson writes all eleven keys in
 * table order with the same adapters, so the table's indices must stay aligned with the when
 * branches.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CurrentPromoResponseApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrentPromoResponseApiModel>() {
    /**
     * The index order here is what selectName returns, with promoId as 0 and promoType as 10.
     * Reordering or inserting a name shifts every branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("promoId", "promoDescription",
        "promoStart", "promoEnd", "ticket", "drawStart", "drawEnd", "drawDate", "dailyLimit",
        "winningTicketsAllowed", "promoType")

    /**
     * A primitive int adapter shared by promoId and dailyLimit; the last argument names the
     * property for Moshi's error reporting.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "promoId")

    /**
     * A single String adapter reused for all eight string fields, not only promoDescription.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "promoDescription")

    /**
     * Built as a parameterized List type so Moshi resolves an adapter for the
     * PromoTicketResponseApiModel elements, not a raw list.
     */
    private val listOfPromoTicketResponseApiModelAdapter:
            JsonAdapter<List<PromoTicketResponseApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PromoTicketResponseApiModel::
            class.java), emptySet(), "ticket")

    /**
     * Key order in the input doesn't matter, and a key that appears twice keeps its last value,
     * since each branch overwrites its local.
     */
    override fun fromJson(reader: JsonReader): CurrentPromoResponseApiModel {
        // Null here means "not seen yet": a branch only stores a non-null value, so any local
        // still null after the loop marks an absent key.
        var promoId: Int? = null
        var promoDescription: String? = null
        var promoStart: String? = null
        var promoEnd: String? = null
        var ticket: List<PromoTicketResponseApiModel>? = null
        var drawStart: String? = null
        var drawEnd: String? = null
        var drawDate: String? = null
        var dailyLimit: Int? = null
        var winningTicketsAllowed: String? = null
        var promoType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matching index into options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes nested objects or arrays whole, so unknown fields of any
                    // shape are ignored.
                    reader.skipValue()
                }
                // An explicit JSON null fails here with unexpectedNull, while an absent key fails
                // later with missingProperty. For example, {"promoId": null} stops at this line,
                // and {} stops at construction.
                0 ->
                    promoId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoId",
                        "promoId", reader)

                1 ->
                    promoDescription = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("promoDescription", "promoDescription", reader)

                2 ->
                    promoStart = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoStart",
                        "promoStart", reader)

                3 ->
                    promoEnd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoEnd",
                        "promoEnd", reader)

                // An empty array yields an empty list and is accepted; only a null value fails.
                4 ->
                    ticket = listOfPromoTicketResponseApiModelAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("ticket", "ticket", reader)

                5 ->
                    drawStart = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawStart",
                        "drawStart", reader)

                6 ->
                    drawEnd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawEnd",
                        "drawEnd", reader)

                7 ->
                    drawDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawDate",
                        "drawDate", reader)

                8 ->
                    dailyLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dailyLimit",
                        "dailyLimit", reader)

                9 ->
                    winningTicketsAllowed = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("winningTicketsAllowed",
                                "winningTicketsAllowed", reader)

                10 ->
                    promoType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoType",
                        "promoType", reader)
            }
        }
        reader.endObject()
        // Nulls are checked in argument order, so when several keys are missing only the first is
        // reported. For example, with promoId and dailyLimit both absent, the error names promoId.
        return CurrentPromoResponseApiModel(
                promoId = promoId ?: throw Util.missingProperty("promoId", "promoId", reader),
                promoDescription = promoDescription ?: throw Util.missingProperty("promoDescription",
                    "promoDescription", reader),
                promoStart = promoStart ?: throw Util.missingProperty("promoStart", "promoStart",
                    reader),
                promoEnd = promoEnd ?: throw Util.missingProperty("promoEnd", "promoEnd", reader),
                ticket = ticket ?: throw Util.missingProperty("ticket", "ticket", reader),
                drawStart = drawStart ?: throw Util.missingProperty("drawStart", "drawStart", reader),
                drawEnd = drawEnd ?: throw Util.missingProperty("drawEnd", "drawEnd", reader),
                drawDate = drawDate ?: throw Util.missingProperty("drawDate", "drawDate", reader),
                dailyLimit = dailyLimit ?: throw Util.missingProperty("dailyLimit", "dailyLimit",
                    reader),
                winningTicketsAllowed = winningTicketsAllowed ?: throw
                Util.missingProperty("winningTicketsAllowed", "winningTicketsAllowed", reader),
                promoType = promoType ?: throw Util.missingProperty("promoType", "promoType", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: CurrentPromoResponseApiModel?) {
        // A null model is rejected rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written in the options order, whatever order it was read in, because
        // no field can be null.
        writer.beginObject()
        writer.name("promoId")
        intAdapter.toJson(writer, value_.promoId)
        writer.name("promoDescription")
        stringAdapter.toJson(writer, value_.promoDescription)
        writer.name("promoStart")
        stringAdapter.toJson(writer, value_.promoStart)
        writer.name("promoEnd")
        stringAdapter.toJson(writer, value_.promoEnd)
        writer.name("ticket")
        listOfPromoTicketResponseApiModelAdapter.toJson(writer, value_.ticket)
        writer.name("drawStart")
        stringAdapter.toJson(writer, value_.drawStart)
        writer.name("drawEnd")
        stringAdapter.toJson(writer, value_.drawEnd)
        writer.name("drawDate")
        stringAdapter.toJson(writer, value_.drawDate)
        writer.name("dailyLimit")
        intAdapter.toJson(writer, value_.dailyLimit)
        writer.name("winningTicketsAllowed")
        stringAdapter.toJson(writer, value_.winningTicketsAllowed)
        writer.name("promoType")
        stringAdapter.toJson(writer, value_.promoType)
        writer.endObject()
    }

    /**
     * A fixed label naming the model type for printing the adapter; 50 only sizes the builder's
     * starting capacity.
     */
    override fun toString(): String = buildString(
            50) {
            append("GeneratedJsonAdapter(").append("CurrentPromoResponseApiModel").append(')')
    }
}
