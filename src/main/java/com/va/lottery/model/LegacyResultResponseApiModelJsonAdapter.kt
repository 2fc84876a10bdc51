/*
 * Converts LegacyResultResponseApiModel to and from a JSON object with Moshi, using the same
 * scheme as the prize tier adapter. Keys are matched by position in options, and a bit mask tracks
 * which ones appeared. The mask then picks either the direct constructor or a cached defaults
 * constructor found by reflection.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LegacyResultResponseApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<LegacyResultResponseApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("multiplier", "primary", "prizeTierId", "secondary")

    private val nullableIntAdapter: JsonAdapter<Int?>                       = moshi.adapter(Int::class.javaObjectType, emptySet(), "multiplier")
    /**
     * Shared by primary and secondary; the parameterized type gives Moshi the String element type
     * that List::class.java alone would lose.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?>     = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "primary")
    private val nullableStringAdapter: JsonAdapter<String?>                 = moshi.adapter(String::class.java, emptySet(), "prizeTierId")

    @Volatile private var constructorRef: Constructor<LegacyResultResponseApiModel>? = null

    override fun fromJson(reader: JsonReader): LegacyResultResponseApiModel {
        var multiplier: Int? = null; var primary: List<String>? = null
        var prizeTierId: String? = null; var secondary: List<String>? = null
        // Bits 0x1 to 0x8 stand for multiplier, primary, prizeTierId and secondary in options
        // order, and a key present with null still clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { multiplier = nullableIntAdapter.fromJson(reader); mask = mask and 0x1.inv() }
                1 -> { primary = nullableListOfStringAdapter.fromJson(reader); mask = mask and 0x2.inv() }
                2 -> { prizeTierId = nullableStringAdapter.fromJson(reader); mask = mask and 0x4.inv() }
                3 -> { secondary = nullableListOfStringAdapter.fromJson(reader); mask = mask and 0x8.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -16 means all four bits are cleared; with only secondary missing the mask is -8. Every
        // default in LegacyResultResponseApiModel is null, so both paths give null for absent
        // keys.
        if (mask == -16) {
            return LegacyResultResponseApiModel(multiplier, primary, prizeTierId, secondary)
        }
        // The list parameters use the erased List class, which matches the JVM signature of the
        // defaults constructor.
        val constructor = this.constructorRef ?: LegacyResultResponseApiModel::class.java.getDeclaredConstructor(
            Int::class.javaObjectType, List::class.java, String::class.java, List::class.java,
            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return constructor.newInstance(multiplier, primary, prizeTierId, secondary, mask, null)
    }

    /**
     * Every key is written in options order, with null values passed through the nullable
     * adapters; a null model is rejected instead of written.
     */
    override fun toJson(writer: JsonWriter, value_: LegacyResultResponseApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("multiplier");  nullableIntAdapter.toJson(writer, value_.multiplier)
        writer.name("primary");     nullableListOfStringAdapter.toJson(writer, value_.primary)
        writer.name("prizeTierId"); nullableStringAdapter.toJson(writer, value_.prizeTierId)
        writer.name("secondary");   nullableListOfStringAdapter.toJson(writer, value_.secondary)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LegacyResultResponseApiModel)"
}
