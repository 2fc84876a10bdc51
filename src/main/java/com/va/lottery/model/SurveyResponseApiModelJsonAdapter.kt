/*
 * Reads and writes SurveyResponseApiModel as a JSON object with one required items array,
 * delegating the array to Moshi's adapter for List<SurveyResponseItemApiModel>.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class SurveyResponseApiModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SurveyResponseApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listOfSurveyResponseItemApiModelAdapter:
            JsonAdapter<List<SurveyResponseItemApiModel>> = moshi.adapter(Types.newParameterizedType(
            MutableList::class.java, SurveyResponseItemApiModel::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): SurveyResponseApiModel {
        // Stays null until the items key is seen, and if the key repeats, the last value wins.
        var items_: List<SurveyResponseItemApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here, while a missing key fails only after the object
                    // closes, so {"items":null} and {} raise different errors.
                    items_ = listOfSurveyResponseItemApiModelAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("items", "items", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their whole value, so
                    // {"items":[],"extra":{}} still yields an empty list.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SurveyResponseApiModel(
                items = items_ ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SurveyResponseApiModel?) {
        if (value_ == null) {
            // Null is rejected rather than written, so callers that need JSON null must use the
            // nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfSurveyResponseItemApiModelAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SurveyResponseApiModel").append(')')
    }
}
