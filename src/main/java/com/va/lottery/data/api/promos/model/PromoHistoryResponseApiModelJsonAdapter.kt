/*
 * Reads and writes PromoHistoryResponseApiModel as a JSON object with Moshi, mapping seven keys to
 * its fields. fromJson walks the object once and matches each key to an index in options. It
 * decodes each value with the sub-adapter for its type and records some of the keys it sees by
 * clearing bits in mask0. The mask then picks between the plain constructor and a reflectively
 * found one that also takes the mask, cached in constructorRef. toJson writes the same seven keys
 * back in a fixed order.
 */
package com.va.lottery.data.api.promos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromoHistoryResponseApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromoHistoryResponseApiModel>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 6
     * must follow this order. Matching is exact, so "ResponseID", "Entries" and "Message" need
     * their capitals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ResponseID",
        "promoId",
        "drawTickets",
        "drawChances",
        "drawDate",
        "Entries",
        "Message"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "responseId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "drawDate")
    private val nullableListOfPromoEntryApiModelAdapter: JsonAdapter<List<PromoEntryApiModel>?> = 
            moshi.adapter(Types.newParameterizedType(List::class.java, PromoEntryApiModel::class.java),
            emptySet(), "entries")

    @Volatile
    private var constructorRef: Constructor<PromoHistoryResponseApiModel>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PromoHistoryResponseApiModel {
        reader.beginObject()
        var responseId: Int? = null
        var promoId: Int? = null
        var drawTickets: Int? = null
        var drawChances: Int? = null
        var drawDate: String? = null
        var entries: List<PromoEntryApiModel>? = null
        var message: String? = null
        // Starts with all 32 bits set. A branch that clears a bit does so whenever its key is
        // read, even if the value is JSON null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is dropped together with its whole value, nested or
                    // not.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    responseId = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    promoId = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    drawTickets = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    drawChances = nullableIntAdapter.fromJson(reader)
                    // Clears bit 3 (value 8), so -1 becomes 0xfffffff7.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    drawDate = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    entries = nullableListOfPromoEntryApiModelAdapter.fromJson(reader)
                    // Clears bit 5 (value 32). With bit 3 also cleared, mask0 is 0xffffffd7.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Only drawChances and Entries clear bits, so this holds exactly when both keys appeared.
        // A repeated key overwrites the earlier value and clears the same bit again.
        if (mask0 == 0xffffffd7.toInt()) {
            return PromoHistoryResponseApiModel(
                responseId,
                promoId,
                drawTickets,
                drawChances,
                drawDate,
                entries,
                message
            )
        } else {
            // Otherwise at least one of those two keys was absent. This constructor takes the
            // seven values plus an int mask and a marker, which lets the model fill defaulted
            // parameters as Kotlin default arguments do.
            @Suppress("DEPRECATION")
            val localConstructor = this.constructorRef ?: PromoHistoryResponseApiModel::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                responseId,
                promoId,
                drawTickets,
                drawChances,
                drawDate,
                entries,
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PromoHistoryResponseApiModel?) {
        // A null model is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all seven keys in options order, each through the same adapter used to read it.
        writer.beginObject()
        writer.name("ResponseID")
        nullableIntAdapter.toJson(writer, value.responseId)
        writer.name("promoId")
        nullableIntAdapter.toJson(writer, value.promoId)
        writer.name("drawTickets")
        nullableIntAdapter.toJson(writer, value.drawTickets)
        writer.name("drawChances")
        nullableIntAdapter.toJson(writer, value.drawChances)
        writer.name("drawDate")
        nullableStringAdapter.toJson(writer, value.drawDate)
        writer.name("Entries")
        nullableListOfPromoEntryApiModelAdapter.toJson(writer, value.entries)
        writer.name("Message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * 50 is the exact length: 21 characters for "GeneratedJsonAdapter(", 28 for the class name and
     * one for the parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("PromoHistoryResponseApiModel").append(')') }
}
