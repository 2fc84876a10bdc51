/*
 * Converts LegacyPrizeTierApiModel to and from a JSON object with Moshi. Reading matches each key
 * by its position in options, and a bit mask records which keys appeared. The mask then picks
 * either the plain constructor or a reflectively found defaults constructor, which is cached.
 * Writing emits all five keys in a fixed order.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LegacyPrizeTierApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<LegacyPrizeTierApiModel>() {

    /**
     * selectName returns an index into this list, so the when branches in fromJson must stay in
     * the same order as these keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "prizeType", "shareAmount", "shareCount")

    /**
     * One string adapter serves id, name and prizeType, and one Int adapter serves both share
     * fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableIntAdapter: JsonAdapter<Int?>       = moshi.adapter(Int::class.javaObjectType, emptySet(), "shareAmount")

    @Volatile private var constructorRef: Constructor<LegacyPrizeTierApiModel>? = null

    override fun fromJson(reader: JsonReader): LegacyPrizeTierApiModel {
        var id: String? = null; var name: String? = null; var prizeType: String? = null
        var shareAmount: Int? = null; var shareCount: Int? = null
        // All bits start set, and each key seen clears its bit even when its value is JSON null,
        // so an explicit null is kept rather than replaced by a default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { id = nullableStringAdapter.fromJson(reader); mask = mask and 0x1.inv() }
                1 -> { name = nullableStringAdapter.fromJson(reader); mask = mask and 0x2.inv() }
                2 -> { prizeType = nullableStringAdapter.fromJson(reader); mask = mask and 0x4.inv() }
                3 -> { shareAmount = nullableIntAdapter.fromJson(reader); mask = mask and 0x8.inv() }
                4 -> { shareCount = nullableIntAdapter.fromJson(reader); mask = mask and 0x10.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -32 means the five low bits are all cleared, so every key appeared; if only shareCount
        // is missing, bit 0x10 stays set and the mask is -16.
        if (mask == -32) {
            return LegacyPrizeTierApiModel(id, name, prizeType, shareAmount, shareCount)
        }
        // The lookup expects the five values, the Int mask and the marker, the shape Kotlin gives
        // a constructor with default arguments; set bits select defaults.
        val constructor = this.constructorRef ?: LegacyPrizeTierApiModel::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return constructor.newInstance(id, name, prizeType, shareAmount, shareCount, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: LegacyPrizeTierApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id");          nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name");        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("prizeType");   nullableStringAdapter.toJson(writer, value_.prizeType)
        writer.name("shareAmount"); nullableIntAdapter.toJson(writer, value_.shareAmount)
        writer.name("shareCount");  nullableIntAdapter.toJson(writer, value_.shareCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LegacyPrizeTierApiModel)"
}
