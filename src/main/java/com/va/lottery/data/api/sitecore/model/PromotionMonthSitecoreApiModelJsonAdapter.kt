/*
 * Converts between JSON objects and PromotionMonthSitecoreApiModel for Moshi, reading and writing
 * five keys as nullable strings through one shared adapter. fromJson records which keys appeared
 * in a bit mask. Once the object closes, it calls the plain constructor if all five were seen, and
 * otherwise a cached reflective default-arguments constructor. toJson writes the keys back in the
 * same order.
 */
package com.va.lottery.data.api.sitecore.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class PromotionMonthSitecoreApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromotionMonthSitecoreApiModel>() {

    /**
     * Index order matters: key n clears bit n of mask0, so "ItemID" at index 4 owns 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "image", "header", "subHeader", "startDate", "ItemID"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "image"
    )

    /**
     * Filled on the first fromJson call that misses a key and reused after that; a race between
     * threads can only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PromotionMonthSitecoreApiModel>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PromotionMonthSitecoreApiModel {
        var image: String? = null
        var header: String? = null
        var subHeader: String? = null
        var startDate: String? = null
        var ItemID: String? = null
        // All bits start set and each key seen clears its own. A repeated key clears the same bit
        // again. A key with JSON null also clears it, passing null rather than the default, which
        // here is null as well.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys lose both name and value; for matched keys, a later duplicate
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    header = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    subHeader = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    ItemID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // All five keys seen leaves 0xFFFFFFE0, which is -32. If only "startDate" is missing, bit
        // 0x8 stays set, the mask is -24, and the reflective path runs.
        return if (mask0 == -32) {
            // Single invocation, slightly quicker but only possible if we have all the
            // default-able params!
            PromotionMonthSitecoreApiModel(
                image,
                header,
                subHeader,
                startDate,
                ItemID
            )
        } else {
            // Reflection call, we're missing at least 1 default-able parameter
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Looks up the constructor taking the five strings, an Int whose set bits select
                // defaults, and a marker parameter; it is then cached.
                localConstructor = PromotionMonthSitecoreApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // Parameters for missing keys still have their bits set, so they take the declared
            // default of null; the trailing null fills the marker slot.
            localConstructor.newInstance(
                image,
                header,
                subHeader,
                startDate,
                ItemID,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws, so callers must use nullSafe() to write one. Null fields follow the
     * writer's serializeNulls setting, and sitecoreItemId is written back under "ItemID", the key
     * fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: PromotionMonthSitecoreApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("header")
        nullableStringAdapter.toJson(writer, value.header)
        writer.name("subHeader")
        nullableStringAdapter.toJson(writer, value.subHeader)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value.startDate)
        writer.name("ItemID")
        nullableStringAdapter.toJson(writer, value.sitecoreItemId)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 52 equals the exact length: 21 characters of prefix, 30 of class name and 1
        // parenthesis.
        return StringBuilder(52).apply {
            append("GeneratedJsonAdapter(")
            append("PromotionMonthSitecoreApiModel")
            append(')')
        }.toString()
    }
}
