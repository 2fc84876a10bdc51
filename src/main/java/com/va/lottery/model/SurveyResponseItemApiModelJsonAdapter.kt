/*
 * Reads and writes SurveyResponseItemApiModel as a JSON object with required id and value keys,
 * delegating id to Moshi's Int adapter and value to the adapter Moshi supplies for
 * SurveyResponseItemValueApiModel.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class SurveyResponseItemApiModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SurveyResponseItemApiModel>() {
    /**
     * selectName returns 0 for id, 1 for value and -1 for any other key, matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    private val surveyResponseItemValueApiModelAdapter:
            JsonAdapter<SurveyResponseItemValueApiModel> =
            moshi.adapter(SurveyResponseItemValueApiModel::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): SurveyResponseItemApiModel {
        // Both fields stay null until their key is read, so keys may arrive in any order, and a
        // repeated key keeps its last value.
        var id: Int? = null
        var value_: SurveyResponseItemValueApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    // A null value fails at once, and the error reports the property name value__
                    // for the JSON key value.
                    value_ = surveyResponseItemValueApiModelAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("value__", "value", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unknown key is skipped whole, nested objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run after endObject in argument order, so an object lacking both keys reports id
        // as missing.
        return SurveyResponseItemApiModel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SurveyResponseItemApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // id is always written before value, whatever order the input had.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("value")
        surveyResponseItemValueApiModelAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("SurveyResponseItemApiModel").append(')')
    }
}
