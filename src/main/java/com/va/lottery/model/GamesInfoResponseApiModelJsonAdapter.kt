/*
 * Reads and writes GamesInfoResponseApiModel as a JSON object with the keys Games, BTMID,
 * ErrorCode and ErrorMessage. Three delegate adapters are fetched once from Moshi at construction:
 * one for a list of GameInfoApiModel, one String adapter shared by BTMID and ErrorMessage, and one
 * for ServiceOperationErrorCodeApiModel. fromJson scans keys in any order and collects each value
 * in a nullable local. It builds the model after the object closes and throws if any key was
 * absent or any value was JSON null. toJson emits the four keys in the fixed order above.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] implementation for [GamesInfoResponseApiModel]
 */
@StabilityInferred(parameters = 0)
class GamesInfoResponseApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<GamesInfoResponseApiModel>() {

    /**
     * Positions here are the numbers matched in fromJson's when branches, so index 3 means
     * ErrorMessage; this order must stay in step with those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Games",
            "BTMID",
            "ErrorCode",
            "ErrorMessage"
        )

    /**
     * Types.newParameterizedType builds the List<GameInfoApiModel> type at runtime, since a plain
     * class literal would lose the element type to erasure.
     */
    private val listOfGameInfoApiModelAdapter: JsonAdapter<List<GameInfoApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GameInfoApiModel::class.java
            ),
            emptySet(),
            "games"
        )

    /**
     * The last argument only names the field in Moshi's error messages; this same adapter also
     * reads and writes errorMessage.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "BTMID"
        )

    private val serviceOperationErrorCodeApiModelAdapter:
            JsonAdapter<ServiceOperationErrorCodeApiModel> =
        moshi.adapter(
            ServiceOperationErrorCodeApiModel::class.java,
            emptySet(),
            "errorCode"
        )

    override fun fromJson(reader: JsonReader): GamesInfoResponseApiModel {
        var games: List<GameInfoApiModel>? = null
        var BTMID: String? = null
        var errorCode: ServiceOperationErrorCodeApiModel? = null
        var errorMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> games = listOfGameInfoApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "games",
                    "Games",
                    reader
                )

                1 -> BTMID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "BTMID",
                    "BTMID",
                    reader
                )

                2 -> errorCode = serviceOperationErrorCodeApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "errorCode",
                    "ErrorCode",
                    reader
                )

                3 -> errorMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "errorMessage",
                    "ErrorMessage",
                    reader
                )

                -1 -> {
                    // Both the name and the whole value of an unknown key are consumed, so the
                    // loop stays aligned on the next key even when that value is a nested object
                    // or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 47 characters would be the toString capacity here too: the class name is 25 characters,
        // one more than the request adapter's, so 21 + 25 + 1.
        return GamesInfoResponseApiModel(
            games = games ?: throw Util.missingProperty("games", "Games", reader),
            BTMID = BTMID ?: throw Util.missingProperty("BTMID", "BTMID", reader),
            errorCode = errorCode ?: throw Util.missingProperty(
                "errorCode",
                "ErrorCode",
                reader
            ),
            errorMessage = errorMessage ?: throw Util.missingProperty(
                "errorMessage",
                "ErrorMessage",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GamesInfoResponseApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Games")
        listOfGameInfoApiModelAdapter.toJson(writer, value_.games)
        writer.name("BTMID")
        stringAdapter.toJson(writer, value_.BTMID)
        writer.name("ErrorCode")
        serviceOperationErrorCodeApiModelAdapter.toJson(writer, value_.errorCode)
        writer.name("ErrorMessage")
        stringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("GamesInfoResponseApiModel").append(')')
        }
    }
}
