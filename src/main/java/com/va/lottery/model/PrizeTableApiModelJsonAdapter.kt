/*
 * Reads and writes a prize table as a JSON object with a "columns" list and a "rows" list, each
 * handed to a list adapter that Moshi builds from its element type. fromJson takes the keys in any
 * order, keeps the last value seen for a repeated key, skips unknown keys, and only after the
 * closing brace checks that both lists were present. toJson always writes both keys, columns
 * first.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PrizeTableApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<PrizeTableApiModel>() {
    /**
     * The key order here fixes the indexes selectName returns: 0 for "columns", 1 for "rows", and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("columns", "rows")

    private val listOfPrizeTableColumnApiModelAdapter:
            JsonAdapter<List<PrizeTableColumnApiModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PrizeTableColumnApiModel::class.java),
        emptySet(),
        "columns"
    )

    private val listOfPrizeTableRowApiModelAdapter:
            JsonAdapter<List<PrizeTableRowApiModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PrizeTableRowApiModel::class.java),
        emptySet(),
        "rows"
    )

    override fun fromJson(reader: JsonReader): PrizeTableApiModel {
        var columns: List<PrizeTableColumnApiModel>? = null
        var rows: List<PrizeTableRowApiModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an absent key fails only at the
                // constructor call below; an empty array gives an empty list and is accepted.
                0 -> columns = listOfPrizeTableColumnApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("columns", "columns", reader)
                1 -> rows = listOfPrizeTableRowApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rows", "rows", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrizeTableApiModel(
            columns ?: throw Util.missingProperty("columns", "columns", reader),
            rows ?: throw Util.missingProperty("rows", "rows", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrizeTableApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("columns")
        listOfPrizeTableColumnApiModelAdapter.toJson(writer, value_.columns)
        writer.name("rows")
        listOfPrizeTableRowApiModelAdapter.toJson(writer, value_.rows)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrizeTableApiModel)"
}
