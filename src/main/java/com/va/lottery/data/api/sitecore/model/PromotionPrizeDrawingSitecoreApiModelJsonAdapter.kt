/*
 * Converts between JSON objects and PromotionPrizeDrawingSitecoreApiModel with Moshi, using one
 * shared nullable-string adapter for all five keys. fromJson matches keys by their index in
 * options and records in a bit mask which ones it saw. It then builds the model with the plain
 * constructor, or with a reflected defaults constructor cached in constructorRef. toJson writes
 * every key in a fixed order.
 */
package com.va.lottery.data.api.sitecore.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionPrizeDrawingSitecoreApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromotionPrizeDrawingSitecoreApiModel>() {
    /**
     * Key order fixes the indexes selectName returns, so it must match the when branches in
     * fromJson (0 is drawingDate, 4 is closingDate).
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "drawingDate", "winnersAllowed", "title", "entryDate", "closingDate"
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "drawingDate")

    /**
     * Looked up on the first object with a missing key and reused afterwards; volatile so a
     * reference stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<PromotionPrizeDrawingSitecoreApiModel>? = null

    override fun fromJson(reader: JsonReader): PromotionPrizeDrawingSitecoreApiModel {
        var drawingDate: String? = null
        var winnersAllowed: String? = null
        var title: String? = null
        var entryDate: String? = null
        var ClosingDate: String? = null
        // All bits start set, and each key read clears its own bit (bit 0 for drawingDate up to
        // bit 4 for closingDate), so a bit still set marks a property that needs its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    drawingDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    winnersAllowed = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    entryDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    ClosingDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too leaves the reader at the next name; without it the
                    // loop would meet a value where it expects a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when bits 0 to 4 are all cleared, which happens when the object held every
        // key.
        if (mask0 == 0xffffffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return PromotionPrizeDrawingSitecoreApiModel(
                drawingDate,
                winnersAllowed,
                title,
                entryDate,
                ClosingDate
            )
        } else {
            val localConstructor: Constructor<PromotionPrizeDrawingSitecoreApiModel> =
                this.constructorRef ?: PromotionPrizeDrawingSitecoreApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With only drawingDate and title read, mask0 is 0xfffffffa, so bits 1, 3 and 4 stay
            // set. The Kotlin defaults constructor then uses the declared default for those three
            // properties. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                drawingDate,
                winnersAllowed,
                title,
                entryDate,
               ClosingDate,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromotionPrizeDrawingSitecoreApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is passed to the writer, null ones included, in the same order as
        // options.
        writer.beginObject()
        writer.name("drawingDate")
        nullableStringAdapter.toJson(writer, value_.drawingDate)
        writer.name("winnersAllowed")
        nullableStringAdapter.toJson(writer, value_.winnersAllowed)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("entryDate")
        nullableStringAdapter.toJson(writer, value_.entryDate)
        writer.name("closingDate")
        nullableStringAdapter.toJson(writer, value_.closingDate)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(PromotionPrizeDrawingSitecoreApiModel)"
}
