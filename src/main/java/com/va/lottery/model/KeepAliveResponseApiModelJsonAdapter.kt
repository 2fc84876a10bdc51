/*
 * Converts a KeepAliveResponseApiModel to and from JSON. fromJson walks the object once, mapping
 * keys through options to slots 0–2. It decodes BTMID and ErrorMessage with a shared String
 * adapter, decodes ErrorCode with the adapter Moshi resolves for
 * ServiceOperationErrorCodeApiModel, and skips any other key. Values wait in nullable locals until
 * endObject and are then checked: an explicit JSON null fails while reading, and an absent key
 * fails when the model is built. toJson writes the three keys in the same fixed order.
 */
package com.va.lottery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class KeepAliveResponseApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KeepAliveResponseApiModel>() {
    /**
     * Each position here must match a branch in fromJson: 0 is BTMID, 1 is ErrorCode, 2 is
     * ErrorMessage.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BTMID", "ErrorCode",
            "ErrorMessage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "BTMID")

    /**
     * How the error code looks in JSON depends entirely on the adapter Moshi returns for
     * ServiceOperationErrorCodeApiModel. This class only delegates to it in both directions.
     */
    private val serviceOperationErrorCodeApiModelAdapter:
            JsonAdapter<ServiceOperationErrorCodeApiModel> =
            moshi.adapter(ServiceOperationErrorCodeApiModel::class.java, emptySet(), "errorCode")

    override fun fromJson(reader: JsonReader): KeepAliveResponseApiModel {
        var bTMID: String? = null
        var errorCode: ServiceOperationErrorCodeApiModel? = null
        var errorMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Each branch just reassigns its local, so a repeated key keeps its last value.
                0 -> bTMID = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BTMID"
                        , "BTMID", reader)
                1 -> errorCode =
                    this.serviceOperationErrorCodeApiModelAdapter.fromJson(reader) ?: throw
                    // A JSON null error code is rejected even though the other fields may still be
                    // unread.
                    Util.unexpectedNull("errorCode", "ErrorCode", reader)
                2 -> errorMessage =
                    this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorMessage",
                            "ErrorMessage", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values, including nested objects or arrays, are
                    // consumed whole so that reading continues at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"BTMID":"x","ErrorCode":…} with no "ErrorMessage", construction throws
        // missingProperty for errorMessage.
        return KeepAliveResponseApiModel(
            BTMID = bTMID ?: throw Util.missingProperty("BTMID", "BTMID", reader),
            errorCode = errorCode ?: throw Util.missingProperty("errorCode", "ErrorCode", reader),
            errorMessage = errorMessage ?: throw Util.missingProperty("errorMessage", "ErrorMessage",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KeepAliveResponseApiModel?) {
        if (value_ == null) {
            // Writing null throws rather than emitting JSON null; use nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BTMID")
        this.stringAdapter.toJson(writer, value_.BTMID)
        writer.name("ErrorCode")
        this.serviceOperationErrorCodeApiModelAdapter.toJson(writer, value_.errorCode)
        writer.name("ErrorMessage")
        this.stringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("KeepAliveResponseApiModel").append(')')
    }
}
