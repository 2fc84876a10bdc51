/*
 * Reads and writes ILotteryRequestApiModel as a one-key JSON object under "PlayerID", skipping any
 * other keys on read. The key is required: JSON null fails as soon as it is read, and absence
 * fails after the object closes.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ILotteryRequestApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ILotteryRequestApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("PlayerID")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "playerID")

    /**
     * Capacity 45 is the exact output length: 21 for the prefix, 23 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ILotteryRequestApiModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ILotteryRequestApiModel {
        reader.beginObject()
        var playerID: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    playerID = stringAdapter.fromJson(reader)
                    if (playerID == null) {
                        throw Util.unexpectedNull("playerID", "PlayerID", reader)
                    }
                }
            }
        }
        reader.endObject()
        return ILotteryRequestApiModel(
            playerID = playerID ?: throw Util.missingProperty("playerID", "PlayerID", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ILotteryRequestApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PlayerID")
        stringAdapter.toJson(writer, value_.playerID)
        writer.endObject()
    }
}
