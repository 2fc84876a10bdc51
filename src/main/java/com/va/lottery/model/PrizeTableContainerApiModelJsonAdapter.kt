/*
 * Converts a container of an item name and an optional prize table to and from JSON. fromJson
 * records in a bit mask whether "prizeTable" appeared at all, so that an absent key takes the
 * constructor's default while an explicit null is passed as given. If the key appeared, it calls
 * the constructor directly. Otherwise it calls, through reflection, the constructor that takes the
 * mask and applies defaults, and keeps that constructor after the first lookup.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrizeTableContainerApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrizeTableContainerApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("itemName", "prizeTable")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "itemName")

    private val nullablePrizeTableApiModelAdapter: JsonAdapter<PrizeTableApiModel?> =
        moshi.adapter(PrizeTableApiModel::class.java, emptySet(), "prizeTable")

    @Volatile
    private var constructorRef: Constructor<PrizeTableContainerApiModel>? = null

    override fun fromJson(reader: JsonReader): PrizeTableContainerApiModel {
        var itemName: String? = null
        var prizeTable: PrizeTableApiModel? = null
        // All bits set means every defaulted parameter still uses its default. Only bit 1, which
        // stands for prizeTable, is ever cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> itemName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemName", "itemName", reader)

                1 -> {
                    // Unlike itemName, a JSON null is accepted here and stored as null.
                    prizeTable = nullablePrizeTableApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"itemName":"a"} leaves mask0 at -1 and takes the reflective branch, so
        // prizeTable gets its default. Adding "prizeTable":null makes mask0 0xfffffffd and takes
        // the direct call.
        if (mask0 == 0xfffffffd.toInt()) {
            return PrizeTableContainerApiModel(
                itemName ?: throw Util.missingProperty("itemName", "itemName", reader),
                prizeTable
            )
        } else {
            // Two threads on their first call may both look up the constructor and both store it.
            // Every later call reuses the stored one.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PrizeTableContainerApiModel> =
                this.constructorRef ?: PrizeTableContainerApiModel::class.java.getDeclaredConstructor(
                    String::class.java, PrizeTableApiModel::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the looked-up signature: the two fields, then the mask as an
            // int, then null for the marker parameter.
            return localConstructor.newInstance(
                itemName ?: throw Util.missingProperty("itemName", "itemName", reader),
                prizeTable, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PrizeTableContainerApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("itemName")
        stringAdapter.toJson(writer, value_.itemName)

        writer.name("prizeTable")
        nullablePrizeTableApiModelAdapter.toJson(writer, value_.prizeTable)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrizeTableContainerApiModel)"
}
