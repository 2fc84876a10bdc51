/*
 * Converts GamesInfoRequestApiModel to and from a JSON object with the keys PlatformType,
 * LanguageCode and CurrencyCode. All three go through one String adapter taken from the Moshi
 * instance passed in. fromJson reads the keys in any order and holds each value in a nullable
 * local. It builds the model only after the object closes, so an absent key raises an error
 * instead of getting a default. toJson writes the same three keys in a fixed order.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] implementation for [GamesInfoRequestApiModel]
 */
@StabilityInferred(parameters = 0)
class GamesInfoRequestApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<GamesInfoRequestApiModel>() {

    /**
     * Each name's position here is the number its value gets in fromJson's when branches, so
     * reordering these strings would send values to the wrong field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "PlatformType",
            "LanguageCode",
            "CurrencyCode"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "platformType"
        )

    override fun fromJson(reader: JsonReader): GamesInfoRequestApiModel {
        var platformType: String? = null
        var languageCode: String? = null
        var currencyCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that key is skipped; an
            // explicit JSON null for a listed key throws at once rather than counting as absent.
            when (reader.selectName(options)) {
                0 -> platformType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "platformType",
                    "PlatformType",
                    reader
                )

                1 -> languageCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "languageCode",
                    "LanguageCode",
                    reader
                )

                2 -> currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currencyCode",
                    "CurrencyCode",
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value; a key never seen throws a missing-property error
        // that names both the Kotlin and the JSON name.
        return GamesInfoRequestApiModel(
            platformType = platformType ?: throw Util.missingProperty(
                "platformType",
                "PlatformType",
                reader
            ),
            languageCode = languageCode ?: throw Util.missingProperty(
                "languageCode",
                "LanguageCode",
                reader
            ),
            currencyCode = currencyCode ?: throw Util.missingProperty(
                "currencyCode",
                "CurrencyCode",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GamesInfoRequestApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PlatformType")
        stringAdapter.toJson(writer, value_.platformType)
        writer.name("LanguageCode")
        stringAdapter.toJson(writer, value_.languageCode)
        writer.name("CurrencyCode")
        stringAdapter.toJson(writer, value_.currencyCode)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is exactly 21 + 24 + 1, the length of the prefix, the class name and the closing
        // parenthesis, so the builder never has to grow.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("GamesInfoRequestApiModel").append(')')
        }
    }
}
