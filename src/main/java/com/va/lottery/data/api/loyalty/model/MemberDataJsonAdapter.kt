/*
 * Converts MemberData to and from a JSON object with keys first_name, last_name, member_id and
 * member_since, all read and written through one nullable string adapter. fromJson walks the
 * object once and matches each key against a fixed option list. It records in a bit mask which
 * keys appeared, and that mask chooses between the plain constructor and a cached reflective call
 * to the Kotlin default-argument constructor.
 */
package com.va.lottery.data.api.loyalty.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class MemberDataJsonAdapter(moshi: Moshi) : JsonAdapter<MemberData>() {
    /**
     * The order matters: selectName returns the index of the matched key in this list, and the
     * branches 0 to 3 in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "first_name",
        "last_name",
        "member_id",
        "member_since"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "firstName"
    )

    /**
     * Filled on first need by fromJson; concurrent callers may each look the constructor up, and
     * whichever result is stored works the same.
     */
    @Volatile
    private var constructorRef: Constructor<MemberData>? = null

    override fun fromJson(reader: JsonReader): MemberData {
        var firstName: String? = null
        var lastName: String? = null
        var memberId: String? = null
        var memberSince: String? = null
        reader.beginObject()
        // Starts with every bit set, and each key read clears its own bit, from bit 0 for
        // first_name to bit 3 for member_since. A set bit therefore means the key was absent,
        // while a key present with JSON null still clears its bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    memberId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    memberSince = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits are cleared, so every key was present. With only
        // first_name and member_id, -1 & ~1 & ~4 gives 0xfffffffa, so the reflective branch runs.
        if (mask0 == 0xfffffff0.toInt()) {
            return MemberData(
                firstName = firstName,
                lastName = lastName,
                memberId = memberId,
                memberSince = memberSince
            )
        } else {
            // The synthetic constructor takes the four values, the mask and a marker, and Kotlin
            // uses the declared default for each parameter whose bit is still set.
            val localConstructor: Constructor<MemberData> = this.constructorRef ?: MemberData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                firstName,
                lastName,
                memberId,
                memberSince,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MemberData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("member_id")
        nullableStringAdapter.toJson(writer, value_.memberId)
        writer.name("member_since")
        nullableStringAdapter.toJson(writer, value_.memberSince)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("MemberData").append(')')
    }
}
