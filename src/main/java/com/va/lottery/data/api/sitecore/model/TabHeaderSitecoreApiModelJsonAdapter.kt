/*
 * Converts TabHeaderSitecoreApiModel to and from a JSON object with three nullable string fields,
 * reading keys by their position in options and writing all three back in that same order.
 */
package com.va.lottery.data.api.sitecore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TabHeaderSitecoreApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TabHeaderSitecoreApiModel>() {

    private val options = JsonReader.Options.of(
        "title",
        "subtitle",
        "heroImage",
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "title",
    )

    override fun fromJson(reader: JsonReader): TabHeaderSitecoreApiModel {
        reader.beginObject()
        var title: String? = null
        var subtitle: String? = null
        var heroImage: String? = null

        // No bitmask of seen keys is kept here, because every model field defaults to null, so an
        // absent key and an explicit JSON null yield the same value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> subtitle = nullableStringAdapter.fromJson(reader)
                2 -> heroImage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped, together with their values however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TabHeaderSitecoreApiModel(
            title = title,
            subtitle = subtitle,
            heroImage = heroImage,
        )
    }

    override fun toJson(writer: JsonWriter, value: TabHeaderSitecoreApiModel?) {
        // Throws on a null value, so producing JSON null output needs the adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("heroImage")
        nullableStringAdapter.toJson(writer, value.heroImage)
        writer.endObject()
    }

    /**
     * 47 is the exact output length: 21 characters of prefix, 25 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("TabHeaderSitecoreApiModel")
        append(')')
    }
}
