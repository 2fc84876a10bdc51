/*
 * Moshi JSON adapter for DrawResultApiModel. fromJson matches each key to an index in a fixed
 * option list and records in a bit mask which fields appeared. When all five appear, it calls the
 * primary constructor. Otherwise it looks up the synthetic defaults constructor by reflection,
 * caches it, and passes the mask so absent fields take their declared defaults. toJson emits the
 * five keys in a fixed order.
 */
package com.va.lottery.data.api.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DrawResultApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<DrawResultApiModel>() {
    /**
     * The position of each name here must match the when branches in fromJson: index 0 is primary
     * and index 4 is prizeTierId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("primary", "secondary",
            "drawType", "multiplier", "prizeTierId")

    /**
     * One adapter serves both number lists.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "primaryNumbers")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "drawType")

    /**
     * Volatile makes the lazily found constructor visible across threads. If two threads race,
     * both may look it up, which only repeats the same work.
     */
    @Volatile
    private var constructorRef: Constructor<DrawResultApiModel>? = null

    override fun fromJson(reader: JsonReader): DrawResultApiModel? {
        reader.beginObject()
        var primaryNumbers: List<String>? = null
        var secondaryNumber: List<String>? = null
        var drawType: String? = null
        var multiplier: String? = null
        var prizeTierId: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            // selectName returns the matched option index, or -1 for an unknown key, in which case
            // the key and its value are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    primaryNumbers = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    secondaryNumber = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    drawType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    multiplier = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    prizeTierId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the five low bits of -1 gives -32 (binary ...11100000), so this test holds only
        // when every field was present.
        if (mask == -32) {
            return DrawResultApiModel(primaryNumbers, secondaryNumber, drawType, multiplier, prizeTierId)
        }
        // Some properties are missing, so the defaults constructor fills them in
        val localConstructor: Constructor<DrawResultApiModel> = this.constructorRef
            ?: DrawResultApiModel::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Each bit still set tells the constructor to use that parameter's default. For example,
        // with only primary present the mask is -2, so the other four fields fall back to null.
        // The trailing null fills the marker slot.
        return localConstructor.newInstance(
            primaryNumbers,
            secondaryNumber,
            drawType,
            multiplier,
            prizeTierId,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrawResultApiModel?): Unit {
        // A null value throws here rather than writing JSON null, so writing nullable values needs
        // the adapter wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("primary")
        nullableListOfStringAdapter.toJson(writer, value_.primaryNumbers)
        writer.name("secondary")
        nullableListOfStringAdapter.toJson(writer, value_.secondaryNumber)
        writer.name("drawType")
        nullableStringAdapter.toJson(writer, value_.drawType)
        writer.name("multiplier")
        nullableStringAdapter.toJson(writer, value_.multiplier)
        writer.name("prizeTierId")
        nullableStringAdapter.toJson(writer, value_.prizeTierId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DrawResultApiModel)"
}
