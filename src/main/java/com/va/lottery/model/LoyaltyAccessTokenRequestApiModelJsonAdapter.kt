/*
 * Reads and writes LoyaltyAccessTokenRequestApiModel as a JSON object whose single key
 * access_token maps to the accessToken property. Parsing accepts keys in any order and skips
 * unrecognized ones. It fails if access_token is null or absent. Writing emits exactly that one
 * key.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoyaltyAccessTokenRequestApiModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<LoyaltyAccessTokenRequestApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("access_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "accessToken")

    public override fun toString(): String =
            "GeneratedJsonAdapter(LoyaltyAccessTokenRequestApiModel)"

    public override fun fromJson(reader: JsonReader): LoyaltyAccessTokenRequestApiModel {
        var accessToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for access_token and -1 for any other key. For example,
            // {"accessToken":"t"} takes the -1 branch, so the loop ends with accessToken still
            // null.
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("accessToken", "access_token", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before the missing-key check, so the reader is left just past
        // this object.
        reader.endObject()
        return LoyaltyAccessTokenRequestApiModel(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken",
                        "access_token", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LoyaltyAccessTokenRequestApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.endObject()
    }
}
