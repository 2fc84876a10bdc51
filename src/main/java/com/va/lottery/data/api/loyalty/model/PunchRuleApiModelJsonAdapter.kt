/*
 * Converts PunchRuleApiModel to and from a JSON object with a single optional "id" key. A one-bit
 * mask records whether that key was seen. If it was, the model is built directly; otherwise a
 * cached reflected default-argument constructor applies the property's default.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PunchRuleApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PunchRuleApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")
    @Volatile
    private var constructorRef: Constructor<PunchRuleApiModel>? = null

    override fun fromJson(reader: JsonReader): PunchRuleApiModel {
        var id: Int? = null
        // Bit 0 is cleared when "id" is read, including an explicit JSON null, so a value that is
        // read wins over the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // The value -0b10 is -2, with bit 0 clear, so id was present. For an empty object the mask
        // stays -1, and the constructor fills id from its default of null.
        when (mask0) {
            -0b10 -> return PunchRuleApiModel(id)
            else -> {
                var localConstructor = this.constructorRef
                if (localConstructor == null) {
                    localConstructor =
                        PunchRuleApiModel::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    this.constructorRef = localConstructor
                }
                return localConstructor!!.newInstance(
                    id, mask0, null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: PunchRuleApiModel?) {
        // Null models are refused here, so callers that need nullable output wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PunchRuleApiModel)"
    }
}
