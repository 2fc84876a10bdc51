/*
 * Reads and writes ProgressiveJackpotApiModel as a JSON object by hand, using Moshi's streaming
 * reader and writer. Delegate adapters for strings, ints and the two nested models are fetched
 * once per adapter instance and reused on every call. fromJson matches keys against a fixed option
 * list and collects values in nullable locals, building the model only after the object closes.
 * toJson writes the same nine keys in the same order.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProgressiveJackpotApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProgressiveJackpotApiModel>() {

    /**
     * The position of each key here is the index selectName returns in fromJson, so reordering
     * these strings without renumbering the when branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "GameProvider", "GlobalIdentifier", "PJPID", "PJPName", "CurrencyCode", "PJPBalancePast",
        "PJPBalanceCurrent", "LastWin", "Period"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "gameProvider")
    /**
     * Int::class.javaPrimitiveType requests the adapter for primitive int rather than boxed
     * Integer.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "PJPID")
    private val jackpotLastWinApiModelAdapter: JsonAdapter<JackpotLastWinApiModel> = moshi.adapter(JackpotLastWinApiModel::class.java, emptySet(), "lastWin")
    private val jackpotPeriodApiModelAdapter: JsonAdapter<JackpotPeriodApiModel> = moshi.adapter(JackpotPeriodApiModel::class.java, emptySet(), "period")

    override fun fromJson(reader: JsonReader): ProgressiveJackpotApiModel {
        reader.beginObject()
        var gameProvider: String? = null
        var globalIdentifier: String? = null
        var pJPID: Int? = null
        var pjPName: String? = null
        var currencyCode: String? = null
        var pjPBalancePast: String? = null
        var pjPBalanceCurrent: String? = null
        var lastWin: JackpotLastWinApiModel? = null
        var period: JackpotPeriodApiModel? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value because
        // each branch simply assigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key fails at once through unexpectedNull, naming both
                // the Kotlin property and the JSON key, instead of being left for the
                // missing-property check after the loop.
                0 -> gameProvider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameProvider",
                    "GameProvider", reader)

                1 -> globalIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("globalIdentifier",
                    "GlobalIdentifier", reader)

                2 -> pJPID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PJPID", "PJPID", reader)
                3 -> pjPName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pjPName", "PJPName",
                    reader)

                4 -> currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode",
                    "CurrencyCode", reader)

                5 -> pjPBalancePast = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pjPBalancePast",
                    "PJPBalancePast", reader)

                6 -> pjPBalanceCurrent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pjPBalanceCurrent",
                    "PJPBalanceCurrent", reader)

                // Nested objects are parsed by their own adapters, so malformed content inside
                // LastWin or Period fails inside those adapters before this model is built.
                7 -> lastWin = jackpotLastWinApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastWin",
                    "LastWin", reader)

                8 -> period = jackpotPeriodApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("period",
                    "Period", reader)

                -1 -> {
                    // Unknown keys return -1, and both the name and its whole value, nested or
                    // not, are skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object here leaves the reader positioned after it, so an enclosing parser
        // can continue with the next token.
        reader.endObject()
        // A key absent from the input leaves its local null and throws missingProperty. For
        // example, an object with all keys but Period fails, because the model declares no
        // defaults.
        return ProgressiveJackpotApiModel(
            gameProvider ?: throw Util.missingProperty("gameProvider", "GameProvider", reader),
            globalIdentifier ?: throw Util.missingProperty("globalIdentifier", "GlobalIdentifier", reader),
            pJPID ?: throw Util.missingProperty("PJPID", "PJPID", reader),
            pjPName ?: throw Util.missingProperty("pjPName", "PJPName", reader),
            currencyCode ?: throw Util.missingProperty("currencyCode", "CurrencyCode", reader),
            pjPBalancePast ?: throw Util.missingProperty("pjPBalancePast", "PJPBalancePast", reader),
            pjPBalanceCurrent ?: throw Util.missingProperty("pjPBalanceCurrent", "PJPBalanceCurrent", reader),
            lastWin ?: throw Util.missingProperty("lastWin", "LastWin", reader),
            period ?: throw Util.missingProperty("period", "Period", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProgressiveJackpotApiModel?) {
        // Null is rejected rather than written as JSON null, so callers holding an optional value
        // must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, each through the delegate used
        // for reading, so reading the output back yields an equal model.
        writer.beginObject()
        writer.name("GameProvider")
        stringAdapter.toJson(writer, value_.gameProvider)
        writer.name("GlobalIdentifier")
        stringAdapter.toJson(writer, value_.globalIdentifier)
        writer.name("PJPID")
        intAdapter.toJson(writer, value_.PJPID)
        writer.name("PJPName")
        stringAdapter.toJson(writer, value_.pjPName)
        writer.name("CurrencyCode")
        stringAdapter.toJson(writer, value_.currencyCode)
        writer.name("PJPBalancePast")
        stringAdapter.toJson(writer, value_.pjPBalancePast)
        writer.name("PJPBalanceCurrent")
        stringAdapter.toJson(writer, value_.pjPBalanceCurrent)
        writer.name("LastWin")
        jackpotLastWinApiModelAdapter.toJson(writer, value_.lastWin)
        writer.name("Period")
        jackpotPeriodApiModelAdapter.toJson(writer, value_.period)
        writer.endObject()
    }

    /**
     * Identifies the adapter and its target type when the adapter is printed.
     */
    override fun toString() = "GeneratedJsonAdapter(ProgressiveJackpotApiModel)"

}
