/*
 * Moshi adapter that reads and writes ActivityData by matching the three JSON keys by index. It
 * records in a bitmask which keys were present. If all three were seen it calls the normal
 * constructor. Otherwise it calls the Kotlin defaults constructor through reflection and passes
 * the mask, so missing fields take their declared defaults. The reflective constructor is looked
 * up once and then cached.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ActivityDataJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("total_pages", "total_entries", "activities")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalPages")

    private val nullableListOfPointActivityApiModelAdapter: JsonAdapter<List<PointActivityApiModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PointActivityApiModel::class.java
            ), emptySet(), "activities"
        )

    /**
     * Volatile so a constructor cached by one thread is seen by others; concurrent first calls may
     * each look it up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<ActivityData>? = null

    override fun fromJson(reader: JsonReader): ActivityData {
        var totalPages: Int? = null
        var totalEntries: Int? = null
        var activities: List<PointActivityApiModel>? = null
        // All bits start set, meaning every parameter still uses its default; each key that is
        // read clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalPages = nullableIntAdapter.fromJson(reader)
                    // -2 clears bit 0, so totalPages counts as supplied even if its JSON value was
                    // null.
                    mask0 = mask0 and -2
                }

                1 -> {
                    totalEntries = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }

                2 -> {
                    activities = nullableListOfPointActivityApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }

                -1 -> {
                    // Unknown keys are skipped with their values so extra server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 are clear, so every key was present. If only total_pages came,
        // mask0 is -2, and bits 1 and 2 tell the defaults constructor to fill totalEntries and
        // activities.
        if (mask0 == -8) {
            return ActivityData(
                totalPages = totalPages,
                totalEntries = totalEntries,
                activities = activities
            )
        } else {
            // The parameters are the three fields, then the int mask, then the marker type that
            // Kotlin's defaults constructor requires.
            val localConstructor = constructorRef ?: ActivityData::class.java.getDeclaredConstructor(
                Integer::class.java,
                Integer::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The trailing null fills the marker slot, and mask0 selects which arguments are
            // replaced by defaults.
            return localConstructor.newInstance(
                totalPages,
                totalEntries,
                activities,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActivityData?) {
        if (value_ == null) {
            // A null value is rejected here; callers must use nullSafe() if they need to write
            // null.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("total_pages")
            nullableIntAdapter.toJson(writer, value_.totalPages)
            writer.name("total_entries")
            nullableIntAdapter.toJson(writer, value_.totalEntries)
            writer.name("activities")
            nullableListOfPointActivityApiModelAdapter.toJson(writer, value_.activities)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 34 is exactly the length of the string appended.
        return buildString(34) { append("GeneratedJsonAdapter(ActivityData)") }
    }
}
