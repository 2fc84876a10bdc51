/*
 * Converts PasswordResetResponseApiModel to and from JSON with Moshi. fromJson matches each name
 * against options and keeps its value in a local nullable variable. It builds the model only after
 * endObject, so the names may arrive in any order. One String adapter serves both BTMID and
 * ErrorMessage, while the error code goes through the adapter Moshi supplies for its type. toJson
 * always writes the three names in the same fixed order.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PasswordResetResponseApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PasswordResetResponseApiModel>() {
    /**
     * The order of names here sets the indexes 0, 1 and 2 that selectName returns in fromJson, so
     * it must stay in step with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BTMID", "ErrorCode", "ErrorMessage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "BTMID")

    private val serviceOperationErrorCodeApiModelAdapter: JsonAdapter<ServiceOperationErrorCodeApiModel> =
        moshi.adapter(
            ServiceOperationErrorCodeApiModel::class.java,
            emptySet(),
            "errorCode"
        )

    override fun fromJson(reader: JsonReader): PasswordResetResponseApiModel? {
        var BTMID: String? = null
        var errorCode: ServiceOperationErrorCodeApiModel? = null
        var errorMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for any known name throws at once, and a name seen twice keeps its last
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    BTMID =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "BTMID",
                            "BTMID",
                            reader
                        )
                }

                1 -> {
                    errorCode =
                        serviceOperationErrorCodeApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "errorCode",
                            "ErrorCode",
                            reader
                        )
                }

                2 -> {
                    errorMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "errorMessage",
                        "ErrorMessage",
                        reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also discards a whole nested object or array, so the read resumes
                    // cleanly at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the three names never appeared in the input, a missing-property error is
        // thrown here instead of building a partial model.
        return PasswordResetResponseApiModel(
            BTMID = BTMID ?: throw Util.missingProperty("BTMID", "BTMID", reader),
            errorCode = errorCode ?: throw Util.missingProperty("errorCode", "ErrorCode", reader),
            errorMessage = errorMessage ?: throw Util.missingProperty(
                "errorMessage",
                "ErrorMessage",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: PasswordResetResponseApiModel?) {
        // A null model cannot be written by this adapter, while one wrapped with nullSafe() writes
        // a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BTMID")
        stringAdapter.toJson(writer, value_.BTMID)
        writer.name("ErrorCode")
        serviceOperationErrorCodeApiModelAdapter.toJson(writer, value_.errorCode)
        writer.name("ErrorMessage")
        stringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PasswordResetResponseApiModel)"
}
