/*
 * Converts CurrentTier to and from a JSON object with the keys name, label and expiration_date.
 * All three values go through one shared nullable String adapter from Moshi. fromJson records
 * which keys appeared in a bit mask and builds the object directly when all three appeared.
 * Otherwise it uses the default-argument constructor. toJson writes the three keys in a fixed
 * order.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CurrentTierJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrentTier>() {
    /**
     * Indexes 0 to 2 here match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "label",
        "expiration_date")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<CurrentTier>? = null

    override fun fromJson(reader: JsonReader): CurrentTier {
        var name: String? = null
        var label: String? = null
        var expirationDate: String? = null
        // Reading name, label and expiration_date clears bits 1, 2 and 4, even for a JSON null
        // value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName left this unknown name unconsumed, so the name and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    label = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    expirationDate = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
            }
        }
        reader.endObject()
        // All fields were present: no defaults need to be applied
        if (mask0 == -8) {
            return CurrentTier(
                name = name,
                label = label,
                expirationDate = expirationDate
            )
        }
        // For example, a body holding only name yields -1 & ~1 = -2. Label and expirationDate keep
        // their bits, so the constructor gives them their null defaults.
        val localConstructor: Constructor<CurrentTier> = this.constructorRef
            ?: CurrentTier::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        return localConstructor.newInstance(
            name,
            label,
            expirationDate,
            mask0,
            null
        )
    }

    /**
     * A null argument throws. Each key is always named, and null strings appear in the output only
     * if the writer serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value_: CurrentTier?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("label")
        this.nullableStringAdapter.toJson(writer, value_.label)
        writer.name("expiration_date")
        this.nullableStringAdapter.toJson(writer, value_.expirationDate)
        writer.endObject()
    }

    /**
     * 33 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CurrentTier").append(')')
    }
}
