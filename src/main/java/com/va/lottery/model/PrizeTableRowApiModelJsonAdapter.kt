/*
 * Converts a prize table row to and from a JSON object with "prize", "winnerCount" and "odds".
 * fromJson accepts the keys in any order, skips unknown ones and lets a repeated key keep its last
 * value. After the closing brace it requires all three keys. toJson writes the keys in that fixed
 * order.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrizeTableRowApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrizeTableRowApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("prize", "winnerCount", "odds")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "prize")
    /**
     * This one Int adapter reads both winnerCount and odds.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "winnerCount")

    override fun fromJson(reader: JsonReader): PrizeTableRowApiModel {
        var prize: String? = null
        var winnerCount: Int? = null
        var odds: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    prize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize", "prize", reader)

                1 ->
                    winnerCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winnerCount", "winnerCount", reader)

                2 ->
                    odds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odds", "odds", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is detected only here. The fields are checked in the order prize,
        // winnerCount, odds, so the first absent one is the one reported, under its JSON name.
        return PrizeTableRowApiModel(
            prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
            winnerCount = winnerCount ?: throw Util.missingProperty(
                "winnerCount",
                "winnerCount",
                reader
            ),
            odds = odds ?: throw Util.missingProperty("odds", "odds", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrizeTableRowApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("prize")
        stringAdapter.toJson(writer, value_.prize)

        writer.name("winnerCount")
        intAdapter.toJson(writer, value_.winnerCount)

        writer.name("odds")
        intAdapter.toJson(writer, value_.odds)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrizeTableRowApiModel)"
}
