/*
 * Converts CouponsDataApiModel to and from a JSON object with the keys total_pages, total_entries
 * and responses. fromJson reads the two counts through a boxed Int adapter and the list through an
 * adapter for List<CouponItemApiModel>. It tracks which keys appeared so it can choose between the
 * plain constructor and the default-argument one. toJson writes all three keys in a fixed order.
 */
package com.va.lottery.data.api.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponsDataApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponsDataApiModel>() {
    /**
     * selectName returns an index into this list: 0 is total_pages, 1 is total_entries, 2 is
     * responses.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total_pages", "total_entries",
        "responses")

    /**
     * Uses the boxed Integer type so a JSON null can be read as a null Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "totalPages")

    /**
     * Builds the parameterized List<CouponItemApiModel> type so that each element is decoded by
     * whichever adapter Moshi provides for CouponItemApiModel.
     */
    private val nullableListOfCouponItemApiModelAdapter: JsonAdapter<List<CouponItemApiModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CouponItemApiModel::class.java),
        emptySet(), "responses")

    @Volatile
    private var constructorRef: Constructor<CouponsDataApiModel>? = null

    override fun fromJson(reader: JsonReader): CouponsDataApiModel {
        var totalPages: Int? = null
        var totalEntries: Int? = null
        var responses: List<CouponItemApiModel>? = null
        // Bits 1, 2 and 4 are cleared as total_pages, total_entries and responses are read; -1
        // with all three cleared is -8.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // The unmatched name has not been consumed, so it is skipped along with its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    totalPages = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    totalEntries = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    responses = this.nullableListOfCouponItemApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
            }
        }
        reader.endObject()
        // All fields were present: no defaults need to be applied
        if (mask0 == -8) {
            return CouponsDataApiModel(
                totalPages = totalPages,
                totalEntries = totalEntries,
                responses = responses
            )
        }
        // For example, a body holding only responses leaves -1 & ~4 = -5. The mask tells the
        // constructor to use the null defaults for both counts, so a missing count and an explicit
        // null both end up as null.
        val localConstructor: Constructor<CouponsDataApiModel> = this.constructorRef
            ?: CouponsDataApiModel::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        return localConstructor.newInstance(
            totalPages,
            totalEntries,
            responses,
            mask0,
            null
        )
    }

    /**
     * A null argument throws. All three keys are always named, and a null value is written or
     * dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CouponsDataApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_pages")
        this.nullableIntAdapter.toJson(writer, value_.totalPages)
        writer.name("total_entries")
        this.nullableIntAdapter.toJson(writer, value_.totalEntries)
        writer.name("responses")
        this.nullableListOfCouponItemApiModelAdapter.toJson(writer, value_.responses)
        writer.endObject()
    }

    /**
     * 41 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CouponsDataApiModel").append(')')
    }
}
