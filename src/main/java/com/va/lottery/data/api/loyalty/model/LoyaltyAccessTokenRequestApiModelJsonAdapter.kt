/*
 * Converts a LoyaltyAccessTokenRequestApiModel to and from a JSON object that has one required
 * "access_token" string, passing the value through Moshi's String adapter. Reading and writing are
 * independent of each other. The adapter keeps no state beyond the name options and the delegate
 * adapter, both built once in the constructor.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoyaltyAccessTokenRequestApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoyaltyAccessTokenRequestApiModel>() {
    /**
     * Index 0 in this list is what selectName returns for "access_token", which matches the 0
     * branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): LoyaltyAccessTokenRequestApiModel {
        var accessToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value fails here, while a key that is absent
                // fails after the loop with a missing-property error.
                0 ->
                    accessToken =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoyaltyAccessTokenRequestApiModel(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LoyaltyAccessTokenRequestApiModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LoyaltyAccessTokenRequestApiModel)"
}
