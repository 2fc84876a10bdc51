/*
 * Turns PromosSecondChanceRequestApiModel into a JSON object and back with Moshi, using one
 * nullable string adapter for all four keys. fromJson records which keys it saw in mask0. When all
 * four appeared, it calls the constructor directly. Otherwise it calls a default-aware constructor
 * found by reflection and cached in constructorRef, so absent fields keep their null defaults.
 */
package com.va.lottery.data.api.promos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromosSecondChanceRequestApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromosSecondChanceRequestApiModel>() {

    /**
     * The index order here must match the when branches 0 to 3 and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "barcode",
        "promoId",
        "playerId",
        "sessionToken"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "barcode")

    @Volatile
    private var constructorRef: Constructor<PromosSecondChanceRequestApiModel>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PromosSecondChanceRequestApiModel {
        reader.beginObject()
        var barcode: String? = null
        var promoId: String? = null
        var playerId: String? = null
        var sessionToken: String? = null
        // Bit i is cleared when the key at option index i is read, and an unread key leaves its
        // bit set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    barcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    promoId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    playerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    sessionToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // This holds only when bits 0 to 3 are all cleared. For example, a body with just barcode
        // and promoId clears bits 0 and 1 of -1, giving 0xfffffffc. The else branch then runs with
        // bits 2 and 3 set, so playerId and sessionToken take their null defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            return PromosSecondChanceRequestApiModel(
                barcode,
                promoId,
                playerId,
                sessionToken
            )
        } else {
            // The parameter list is the four strings plus the int mask and the marker type; the
            // marker argument is passed as null in newInstance below.
            @Suppress("DEPRECATION")
            val localConstructor = this.constructorRef ?: PromosSecondChanceRequestApiModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                barcode,
                promoId,
                playerId,
                sessionToken,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PromosSecondChanceRequestApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("barcode")
        nullableStringAdapter.toJson(writer, value.barcode)
        writer.name("promoId")
        nullableStringAdapter.toJson(writer, value.promoId)
        writer.name("playerId")
        nullableStringAdapter.toJson(writer, value.playerId)
        writer.name("sessionToken")
        nullableStringAdapter.toJson(writer, value.sessionToken)
        writer.endObject()
    }

    /**
     * 55 is the exact length: 21 characters for "GeneratedJsonAdapter(", 33 for the class name and
     * one for the parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(")
            .append("PromosSecondChanceRequestApiModel")
            .append(')') }
}
