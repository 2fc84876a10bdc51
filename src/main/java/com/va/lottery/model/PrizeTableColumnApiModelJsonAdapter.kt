/*
 * Converts a prize table column to and from a JSON object with "id" and "name", handing the id to
 * Moshi's adapter for the column-id enum and the name to its String adapter. Both keys are
 * required and must not be null. Unknown keys are skipped, and a repeated key keeps its last
 * value.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrizeTableColumnApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrizeTableColumnApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val prizeTableColumnIdApiModelAdapter: JsonAdapter<PrizeTableColumnIdApiModel> =
        moshi.adapter(PrizeTableColumnIdApiModel::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): PrizeTableColumnApiModel {
        var id: PrizeTableColumnIdApiModel? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id = prizeTableColumnIdApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 ->
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The loop ending does not mean both keys were seen. Each missing one is reported here
        // with the reader's path, id first.
        return PrizeTableColumnApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrizeTableColumnApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        prizeTableColumnIdApiModelAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrizeTableColumnApiModel)"
}
