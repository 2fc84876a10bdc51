/*
 * Converts between JSON objects and GameInfoApiModel using eight capitalized keys. The options
 * table fixes the index that selectName returns for each key. The when branches in fromJson and
 * the write order in toJson both follow that same order, so adding or renaming a key means
 * changing all three places. Delegate adapters come from Moshi once, at construction, and are
 * reused on every call. fromJson gathers values into nullable locals and builds the model only
 * after the whole object has been read, throwing if any key was absent or held null.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GameInfoApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameInfoApiModel>() {
    /**
     * Key order here sets the indexes matched in fromJson: GameId is 0 and AvailableLineNumbers is
     * 7. Unmatched keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("GameId", "GameName",
        "EnabledPlayModes", "BetDenominations", "AspectRatio", "GameConfig", "MaxPrize",
        "AvailableLineNumbers")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "gameId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "gameName")

    /**
     * Elements use the boxed Double because a List's type argument must be an object type, and the
     * primitive Double::class.java used for doubleAdapter would not fit.
     */
    private val listOfDoubleAdapter: JsonAdapter<List<Double>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
            emptySet(), "betDenominations")

    /**
     * Also reused for MaxPrize, so both double fields share one adapter.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "aspectRatio")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "gameConfig")

    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "availableLineNumbers")

    override fun fromJson(reader: JsonReader): GameInfoApiModel {
        // Each local stays null until its key is read, so a null after the loop means the key
        // never appeared.
        var gameId: Int? = null
        var gameName: String? = null
        var enabledPlayModes: String? = null
        var betDenominations: List<Double>? = null
        var aspectRatio: Double? = null
        var gameConfig: List<String>? = null
        var maxPrize: Double? = null
        var availableLineNumbers: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and the value must both be skipped so the reader is left at the
                    // next key.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required field is rejected with an exception rather than
                    // stored, and the same holds in every branch below.
                    gameId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
                        "GameId", reader)
                }
                1 -> {
                    gameName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameName",
                        "GameName", reader)
                }
                2 -> {
                    enabledPlayModes = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("enabledPlayModes", "EnabledPlayModes",
                                reader)
                }
                3 -> {
                    betDenominations = listOfDoubleAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("betDenominations", "BetDenominations",
                                reader)
                }
                4 -> {
                    aspectRatio = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "aspectRatio", "AspectRatio", reader)
                }
                5 -> {
                    gameConfig = listOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("gameConfig", "GameConfig", reader)
                }
                6 -> {
                    maxPrize = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maxPrize", "MaxPrize", reader)
                }
                7 -> {
                    availableLineNumbers = listOfIntAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("availableLineNumbers",
                                "AvailableLineNumbers", reader)
                }
            }
        }
        // The object is fully consumed before validation, so a missing key is reported only after
        // every key has been read.
        reader.endObject()
        // Example: {"GameId":1} alone leaves gameName null, so construction stops at
        // missingProperty for gameName and no partial model is returned.
        return GameInfoApiModel(
            gameId = gameId ?: throw Util.missingProperty("gameId", "GameId", reader),
            gameName = gameName ?: throw Util.missingProperty("gameName", "GameName", reader),
            enabledPlayModes = enabledPlayModes ?: throw Util.missingProperty("enabledPlayModes",
                "EnabledPlayModes", reader),
            betDenominations = betDenominations ?:
                    throw Util.missingProperty("betDenominations", "BetDenominations", reader),
            aspectRatio = aspectRatio ?: throw Util.missingProperty("aspectRatio", "AspectRatio",
                reader),
            gameConfig = gameConfig ?: throw Util.missingProperty("gameConfig", "GameConfig",
                reader),
            maxPrize = maxPrize ?: throw Util.missingProperty("maxPrize", "MaxPrize", reader),
            availableLineNumbers = availableLineNumbers ?:
                    throw Util.missingProperty("availableLineNumbers", "AvailableLineNumbers",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GameInfoApiModel?) {
        if (value_ == null) {
            // This adapter refuses null itself, so nullable values must go through a nullSafe()
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All eight keys are written in options order, each through the same adapter that reads
        // it, so fromJson can read back what toJson writes.
        writer.name("GameId")
        intAdapter.toJson(writer, value_.gameId)
        writer.name("GameName")
        stringAdapter.toJson(writer, value_.gameName)
        writer.name("EnabledPlayModes")
        stringAdapter.toJson(writer, value_.enabledPlayModes)
        writer.name("BetDenominations")
        listOfDoubleAdapter.toJson(writer, value_.betDenominations)
        writer.name("AspectRatio")
        doubleAdapter.toJson(writer, value_.aspectRatio)
        writer.name("GameConfig")
        listOfStringAdapter.toJson(writer, value_.gameConfig)
        writer.name("MaxPrize")
        doubleAdapter.toJson(writer, value_.maxPrize)
        writer.name("AvailableLineNumbers")
        listOfIntAdapter.toJson(writer, value_.availableLineNumbers)
        writer.endObject()
    }

    /**
     * The capacity of 38 is the exact length of the result: 21 prefix characters, 16 for the class
     * name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GameInfoApiModel").append(')')
    }
}
