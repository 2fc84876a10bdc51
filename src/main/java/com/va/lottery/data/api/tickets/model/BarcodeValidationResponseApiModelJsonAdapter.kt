/*
 * Reads and writes BarcodeValidationResponseApiModel with Moshi's streaming JSON API. The option
 * table, the read cases and the write steps all follow the same seven keys in the same order.
 * fromJson clears one mask bit for each key it meets. When every key was present it calls the
 * public constructor; otherwise it calls a default-argument constructor, found by reflection and
 * cached in a volatile field, so missing keys take their declared defaults.
 */
package com.va.lottery.data.api.tickets.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BarcodeValidationResponseApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BarcodeValidationResponseApiModel>() {

    /**
     * Index positions here are the case numbers in fromJson, so reordering the keys requires
     * renumbering those cases and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Error", "title", "winner", "Amount", "claimable", "prizes", "IGTresultCode")

    /**
     * Shared by the four string fields: error, title, prizeValueAmount and igtResultCode.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "error"
    )

    /**
     * Uses the boxed Boolean type so that JSON null and absent values can stay null; it serves
     * both winStatus and claimable.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "winStatus"
    )

    /**
     * Decoding of each element is delegated to whatever adapter the Moshi instance supplies for
     * Prize.
     */
    private val nullableListOfPrizeAdapter: JsonAdapter<List<Prize>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Prize::class.java),
            emptySet(),
            "prizes"
        )

    @Volatile
    private var constructorRef: Constructor<BarcodeValidationResponseApiModel>? = null

    override fun fromJson(reader: JsonReader): BarcodeValidationResponseApiModel {
        var error: String? = null
        var title: String? = null
        var winStatus: Boolean? = null
        var prizeValueAmount: String? = null
        var claimable: Boolean? = null
        var prizes: List<Prize>? = null
        var igtResultCode: String? = null
        // Bit n stands for option index n; for example, index 5 (prizes) clears 0x20.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    winStatus = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    prizeValueAmount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    claimable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    prizes = nullableListOfPrizeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    igtResultCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // With all seven keys read, bits 0 to 6 are cleared, giving 0xffffff80. If prizes is
        // missing, bit 0x20 stays set, the mask is 0xffffffa0, and the reflective branch runs
        // instead.
        if (mask0 == 0xffffff80.toInt()) {
            return BarcodeValidationResponseApiModel(
                error,
                title,
                winStatus,
                prizeValueAmount,
                claimable,
                prizes,
                igtResultCode
            )
        } else {
            // Concurrent first calls may each perform the lookup, and each one stores an
            // equivalent constructor.
            var constructor = constructorRef
            if (constructor == null) {
                // The parameter types must match the default-argument constructor's signature
                // exactly: boxed Booleans, the raw List class, then the int mask and the marker
                // type.
                constructor =
                    BarcodeValidationResponseApiModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        List::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                constructorRef = constructor
            }
            // The final null fills the marker parameter, which only serves to distinguish this
            // constructor's signature.
            return constructor.newInstance(
                error,
                title,
                winStatus,
                prizeValueAmount,
                claimable,
                prizes,
                igtResultCode,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BarcodeValidationResponseApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order and spelling as the option table that fromJson reads
        // with.
        writer.beginObject()
        writer.name("Error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("winner")
        nullableBooleanAdapter.toJson(writer, value_.winStatus)
        writer.name("Amount")
        nullableStringAdapter.toJson(writer, value_.prizeValueAmount)
        writer.name("claimable")
        nullableBooleanAdapter.toJson(writer, value_.claimable)
        writer.name("prizes")
        nullableListOfPrizeAdapter.toJson(writer, value_.prizes)
        writer.name("IGTresultCode")
        nullableStringAdapter.toJson(writer, value_.igtResultCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("BarcodeValidationResponseApiModel").append(')')
    }
}
