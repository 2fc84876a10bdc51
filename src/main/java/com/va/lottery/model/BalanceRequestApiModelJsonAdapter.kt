/*
 * Converts BalanceRequestApiModel to and from JSON with Moshi. fromJson walks the object's keys,
 * matches each one against options by index and collects the two strings into nullable locals.
 * Only after endObject does it build the model, and it fails if either string was absent. toJson
 * writes the same two keys in a fixed order. Both directions share one String adapter taken from
 * the Moshi instance given to the constructor.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BalanceRequestApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BalanceRequestApiModel>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson depend
     * on that order: 0 is PlayerID and 1 is SessionToken.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PlayerID", "SessionToken")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "playerID")

    override fun toString(): String = "GeneratedJsonAdapter(BalanceRequestApiModel)"

    override fun fromJson(reader: JsonReader): BalanceRequestApiModel {
        var playerID: String? = null
        var sessionToken: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }

                // An explicit JSON null fails here with unexpectedNull, which is separate from a
                // missing key caught after the loop. If a key repeats, the later value overwrites
                // the earlier one.
                0 -> playerID = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("playerID", "PlayerID", reader)

                1 -> sessionToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sessionToken", "SessionToken", reader)
            }
        }
        reader.endObject()
        // For example, {"PlayerID":"p1"} gets through the loop but throws missingProperty for
        // sessionToken here.
        return BalanceRequestApiModel(
            playerID = playerID ?: throw Util.missingProperty("playerID", "PlayerID",
                reader),
            sessionToken = sessionToken ?: throw Util.missingProperty("sessionToken",
                "SessionToken", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: BalanceRequestApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PlayerID")
        stringAdapter.toJson(writer, value_.playerID)
        writer.name("SessionToken")
        stringAdapter.toJson(writer, value_.sessionToken)
        writer.endObject()
    }
}
