/*
 * Reads and writes QuestionOptionApiModel as a JSON object with six keys, three of them snake_case
 * keys mapped to camelCase properties. fromJson scans the keys once via the options table and
 * sends each value to the Int, String or Boolean adapter. It keeps each result in a nullable
 * local. Once the object closes, all six must be set, so no property ever falls back to a default.
 * toJson emits the same keys in a fixed order using the same adapters.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [QuestionOptionApiModel]
 */
@StabilityInferred(parameters = 0)
class QuestionOptionApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionOptionApiModel>() {

    /**
     * Positions 0 to 5 must match the when branches in fromJson; the strings are JSON keys, not
     * property names, so "image_url" at 2 pairs with imageUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "image_url", "thumb_image_url", "original_image_url", "other")
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * One String adapter serves label and all three image URL fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java, emptySet(), "other")

    override fun fromJson(reader: JsonReader): QuestionOptionApiModel? {
        var id: Int? = null
        var label: String? = null
        var imageUrl: String? = null
        var thumbImageUrl: String? = null
        var originalImageUrl: String? = null
        var other: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skipping both name and value keeps the reader aligned; an unexpected
                    // "extra":[1,2] is passed over whole.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> label = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)

                // Errors carry both the property name and the JSON key, here imageUrl and
                // image_url, so a message points to either side of the mapping.
                2 -> imageUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)

                3 -> thumbImageUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbImageUrl", "thumb_image_url", reader)

                4 -> originalImageUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalImageUrl", "original_image_url", reader)

                // A JSON null for "other" fails instead of becoming false; only an actual true or
                // false is stored.
                5 -> other = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("other", "other", reader)

            }
        }
        reader.endObject()
        // Absent keys leave their local null and fail here in argument order, so input {"id":1}
        // reports label as the missing property.
        return QuestionOptionApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
            thumbImageUrl = thumbImageUrl ?: throw Util.missingProperty("thumbImageUrl", "thumb_image_url", reader),
            originalImageUrl = originalImageUrl ?: throw Util.missingProperty("originalImageUrl", "original_image_url", reader),
            other = other ?: throw Util.missingProperty("other", "other", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: QuestionOptionApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Output key order is fixed and independent of the order the keys arrived in when read.
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)

        writer.name("label")
        this.stringAdapter.toJson(writer, value.label)

        writer.name("image_url")
        this.stringAdapter.toJson(writer, value.imageUrl)

        writer.name("thumb_image_url")
        this.stringAdapter.toJson(writer, value.thumbImageUrl)

        writer.name("original_image_url")
        this.stringAdapter.toJson(writer, value.originalImageUrl)

        writer.name("other")
        this.booleanAdapter.toJson(writer, value.other)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 44 is 21 characters for "GeneratedJsonAdapter(", 22 for the class name and 1
        // for ')'.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("QuestionOptionApiModel").append(')') }
    }
}
