/*
 * Reads and writes SurveyResponseResultApiModel as a JSON object with keys success and data,
 * handing each value to an adapter fetched from Moshi. fromJson gathers both fields in nullable
 * locals while scanning keys in any order, then builds the model only after the object is closed.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SurveyResponseResultApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SurveyResponseResultApiModel>() {
    /**
     * Key positions here are the selectName results matched below: 0 for success, 1 for data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "data")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

    private val surveyResponseResultDataApiModelAdapter: JsonAdapter<SurveyResponseResultDataApiModel> =
        moshi.adapter(
            SurveyResponseResultDataApiModel::class.java,
            emptySet(),
            "data"
        )

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SurveyResponseResultApiModel").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: SurveyResponseResultApiModel?) {
        if (value_ == null) {
            // Null is rejected rather than written; wrapping this adapter with nullSafe() makes it
            // emit JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("data")
        surveyResponseResultDataApiModelAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SurveyResponseResultApiModel {
        var success: Boolean? = null
        var data: SurveyResponseResultDataApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws at once; a repeated key overwrites the earlier
                    // value.
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "success", "success", reader
                    )
                }

                1 -> {
                    data = surveyResponseResultDataApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_", "data", reader
                    )
                }

                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SurveyResponseResultApiModel(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

}
