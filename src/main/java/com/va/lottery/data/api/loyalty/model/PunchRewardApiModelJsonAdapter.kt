/*
 * Reads and writes PunchRewardApiModel as a JSON object with six snake_case keys, each value
 * nullable and parsed by one of two shared delegate adapters. During parsing, a bitmask records
 * which keys appeared. When all six appear, the public constructor is called directly; otherwise a
 * reflected default-argument constructor receives the mask, so absent properties take their
 * declared defaults. That constructor is looked up lazily and cached in a volatile field, and
 * writing emits every key in a fixed order.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PunchRewardApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PunchRewardApiModel>() {
    /**
     * Option indexes 0 to 5 match the when branches in fromJson and mask bits 0 to 5, so
     * reordering these names breaks that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "punches",
        "prize_name", "prize_description", "prize_id", "prize_type")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "prizeName")
    @Volatile
    private var constructorRef: Constructor<PunchRewardApiModel>? = null

    override fun fromJson(reader: JsonReader): PunchRewardApiModel {
        var id: Int? = null
        var punches: Int? = null
        var prizeName: String? = null
        var prizeDescription: String? = null
        var prizeId: Int? = null
        var prizeType: String? = null
        // All bits start set, and each key found clears its bit even when its value is JSON null,
        // so an explicit null overrides the property's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, and a repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    punches = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    prizeName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    prizeDescription = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    prizeId = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    prizeType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // The value -64 has exactly the low six bits clear, meaning every key was present. If only
        // id and punches arrived, mask0 is -4 and the last four properties fall back to their
        // defaults.
        when (mask0) {
            -64 -> return PunchRewardApiModel(id, punches, prizeName, prizeDescription, prizeId, prizeType)
            else -> {
                var localConstructor = this.constructorRef
                if (localConstructor == null) {
                    // Kotlin's synthetic constructor takes the six properties, then the int mask
                    // whose set bits select defaults, then a marker passed as null.
                    localConstructor =
                        PunchRewardApiModel::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType,
                            String::class.java, String::class.java, Int::class.javaObjectType,
                            String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    this.constructorRef = localConstructor
                }
                return localConstructor!!.newInstance(
                    id,punches, prizeName, prizeDescription, prizeId, prizeType, mask0, null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: PunchRewardApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value.id)
        writer.name("punches")
        this.nullableIntAdapter.toJson(writer, value.punches)
        writer.name("prize_name")
        this.nullableStringAdapter.toJson(writer, value.prizeName)
        writer.name("prize_description")
        this.nullableStringAdapter.toJson(writer, value.prizeDescription)
        writer.name("prize_id")
        this.nullableIntAdapter.toJson(writer, value.prizeId)
        writer.name("prize_type")
        this.nullableStringAdapter.toJson(writer, value.prizeType)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PunchRewardApiModel)"
    }
}
