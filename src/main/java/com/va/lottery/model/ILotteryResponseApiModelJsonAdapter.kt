/*
 * Converts ILotteryResponseApiModel to and from JSON through Moshi, passing each field to a child
 * adapter fetched once at construction. fromJson reads keys in any order into nullable locals,
 * then builds the model after the object closes. toJson writes the four keys in a fixed order. A
 * JSON null or an absent key for any field raises an error, since every model field is non-null.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class ILotteryResponseApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ILotteryResponseApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("responseID",
        "message",
        "totalResults",
        "games")

    /**
     * One Int adapter serves both responseID and totalResults; the name argument goes to Moshi's
     * lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "responseID")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    /**
     * Decoding games needs an adapter for ILotteryGameApiModel that the Moshi instance can
     * resolve.
     */
    private val listOfILotteryGameApiModelAdapter: JsonAdapter<List<ILotteryGameApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ILotteryGameApiModel::class.java),
            emptySet(), "games")

    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ILotteryResponseApiModel {
        var responseID: Int? = null
        var message: String? = null
        var totalResults: Int? = null
        var games: List<ILotteryGameApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unlisted key; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> responseID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseID", "responseID", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> totalResults = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalResults",
                    "totalResults", reader)
                3 -> games = listOfILotteryGameApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("games",
                    "games", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null local here means the key never appeared; for example, a body with no games key
        // fails even if totalResults is 0.
        return ILotteryResponseApiModel(responseID = responseID ?: throw Util.missingProperty("responseID",
            "responseID", reader), message = message ?: throw Util.missingProperty("message", "message", reader),
            totalResults = totalResults ?: throw Util.missingProperty("totalResults", "totalResults", reader), games =
            games ?: throw Util.missingProperty("games", "games", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ILotteryResponseApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("responseID")
        intAdapter.toJson(writer, value_.responseID)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("totalResults")
        intAdapter.toJson(writer, value_.totalResults)
        writer.name("games")
        listOfILotteryGameApiModelAdapter.toJson(writer, value_.games)
        writer.endObject()
    }

    /**
     * Capacity 46 is the label's exact length: 21 for the prefix, 24 for the type name, 1 for the
     * closing paren.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ILotteryResponseApiModel").append(')')
    }
}
