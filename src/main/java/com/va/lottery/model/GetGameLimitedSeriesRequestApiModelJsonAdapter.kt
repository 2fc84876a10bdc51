/*
 * Maps GetGameLimitedSeriesRequestApiModel to and from a JSON object holding one GameID number,
 * using an Int adapter from Moshi. fromJson ignores any other keys and throws if GameID is null or
 * missing. toJson writes exactly that one key.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] implementation for [GetGameLimitedSeriesRequestApiModel]
 */
@StabilityInferred(parameters = 0)
class GetGameLimitedSeriesRequestApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetGameLimitedSeriesRequestApiModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("GameID")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "gameID"
        )

    override fun fromJson(reader: JsonReader): GetGameLimitedSeriesRequestApiModel {
        // The boxed Int? separates a key not yet seen from a real value of 0, which is accepted as
        // a valid ID.
        var gameID: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> gameID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "gameID",
                    "GameID",
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If GameID appears twice, the later value wins because the loop simply overwrites the
        // local.
        return GetGameLimitedSeriesRequestApiModel(
            gameID = gameID ?: throw Util.missingProperty(
                "gameID",
                "GameID",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetGameLimitedSeriesRequestApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GameID")
        intAdapter.toJson(writer, value_.gameID)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 57 is the exact length of the result: 21 for the prefix, 35 for the class name
        // and 1 for the closing parenthesis.
        return buildString(57) {
            append("GeneratedJsonAdapter(").append("GetGameLimitedSeriesRequestApiModel").append(
                ')'
            )
        }
    }
}
