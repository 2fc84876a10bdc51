/*
 * Converts LogoutResponseApiModel to and from a JSON object with the keys BTMID, ErrorCode and
 * ErrorMessage using Moshi. Reading walks the object once and sends each key through the options
 * table to a delegate adapter. It builds the model only after the closing brace. Writing emits the
 * three keys in a fixed order through the same delegates. All three properties are required: a
 * JSON null or an absent key throws instead of producing a partial model.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LogoutResponseApiModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<LogoutResponseApiModel>() {
    /**
     * Indexes must match the when branches in fromJson: 0 is BTMID, 1 is ErrorCode and 2 is
     * ErrorMessage. Matching is case-sensitive, so a key "btmid" counts as unknown and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BTMID", "ErrorCode",
            "ErrorMessage")

    /**
     * Shared by BTMID and ErrorMessage, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "BTMID")

    private val serviceOperationErrorCodeApiModelAdapter:
            JsonAdapter<ServiceOperationErrorCodeApiModel> =
            moshi.adapter(ServiceOperationErrorCodeApiModel::class.java, emptySet(), "errorCode")

    public override fun toString(): String = "GeneratedJsonAdapter(LogoutResponseApiModel)"

    public override fun fromJson(reader: JsonReader): LogoutResponseApiModel {
        var BTMID: String? = null
        var errorCode: ServiceOperationErrorCodeApiModel? = null
        var errorMessage: String? = null
        reader.beginObject()
        // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> BTMID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BTMID",
                        "BTMID", reader)

                1 -> errorCode = serviceOperationErrorCodeApiModelAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("errorCode", "ErrorCode", reader)

                2 -> errorMessage = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("errorMessage", "ErrorMessage", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"BTMID":"a","ErrorMessage":"m"} leaves errorCode null, so construction throws
        // here and names ErrorCode.
        return LogoutResponseApiModel(
                BTMID = BTMID ?: throw Util.missingProperty("BTMID", "BTMID", reader),
                errorCode = errorCode ?: throw Util.missingProperty("errorCode", "ErrorCode",
                        reader),
                errorMessage = errorMessage ?: throw Util.missingProperty("errorMessage",
                        "ErrorMessage", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LogoutResponseApiModel?) {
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
}
