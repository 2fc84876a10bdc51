/*
 * Maps LoyaltyScanInfoResponse to and from a JSON object with five keys: code, name, message,
 * success and data. Scalar values go through adapters for boxed types, and data is handed to the
 * adapter for LoyaltyScanDataResponse. That adapter in turn reaches messages and details, so one
 * call parses the whole nested reply. fromJson leaves any absent key null and skips unknown keys.
 * toJson writes all five names in the same order as options. The Moshi instance must be able to
 * supply every nested adapter when this class is constructed.
 */
package com.va.lottery.data.api.tickets.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [LoyaltyScanInfoResponse].
 *
 * @param moshi the [com.squareup.moshi.Moshi] instance used to create this adapter.
 */
class LoyaltyScanInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoyaltyScanInfoResponse>() {
    /**
     * The position of each name fixes the index that selectName returns, from 0 for code through 4
     * for data. Reordering this list without changing the when branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "message",
            "success", "data")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "code")

    /**
     * Serves both the "name" and "message" keys, even though it was requested with the label
     * "name".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "success")

    private val nullableLoyaltyScanDataResponseAdapter: JsonAdapter<LoyaltyScanDataResponse?> =
        moshi.adapter(
            LoyaltyScanDataResponse::class.java, emptySet(),
            "data"
        )

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LoyaltyScanInfoResponse").append(')')
    }

    /**
     * Every local starts as null, so a reply such as {"code":200} yields success = null and data =
     * null rather than an error.
     */
    override fun fromJson(reader: JsonReader): LoyaltyScanInfoResponse {
        var code: Int? = null

        var name: String? = null

        var message: String? = null

        var success: Boolean? = null

        var data: LoyaltyScanDataResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableIntAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                3 -> success = nullableBooleanAdapter.fromJson(reader)
                4 -> data = nullableLoyaltyScanDataResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoyaltyScanInfoResponse(
            code = code,
            name = name,
            message = message,
            success = success,
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyScanInfoResponse?) {
        // Only a null root value throws. Null fields are passed on to their nested adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.".
                    trimMargin())
        }
        // All five names are written whatever the field values are, in the order code, name,
        // message, success, data.
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("data")
        nullableLoyaltyScanDataResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
