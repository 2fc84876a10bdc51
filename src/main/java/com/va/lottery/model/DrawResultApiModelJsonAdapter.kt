/*
 * Converts JSON objects with twenty string-valued keys to and from DrawResultApiModel. fromJson
 * reads each known key through one shared nullable string adapter and clears that key's bit in an
 * int mask. If all twenty keys appeared, it calls the primary constructor directly. Otherwise it
 * calls Kotlin's synthetic default-arguments constructor through reflection and passes the mask,
 * so each missing parameter takes its default. toJson writes all twenty keys in a fixed order, and
 * the reflected constructor is cached in a volatile field shared across calls.
 */
package com.va.lottery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DrawResultApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<DrawResultApiModel>() {

    /**
     * selectName returns the index of the matched name in this list, and the when branches and
     * mask bits in fromJson are keyed to that index. For example, "N3" is index 4 and clears bit
     * 0x10, so reordering or inserting names means renumbering both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("N1", "N1Label", "N2", "N2Label", "N3", "N3Label", "N4",
            "N4Label", "N5", "N5Label", "N6", "N6Label", "N7", "N7Label", "mult",
            "jackpotAmount", "jackpotWon", "secondTierAmount", "secondTierWon", "jackpotInfo")

    /**
     * A single adapter serves all twenty fields, because every property is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "N1")

    /**
     * This is filled on the first fromJson call where some key is missing and reused afterwards.
     * The volatile modifier makes the stored reference visible across threads. Threads racing here
     * each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<DrawResultApiModel>? = null

    override fun fromJson(reader: JsonReader): DrawResultApiModel? {
        var n1: String? = null
        var n1Label: String? = null
        var n2: String? = null
        var n2Label: String? = null
        var n3: String? = null
        var n3Label: String? = null
        var n4: String? = null
        var n4Label: String? = null
        var n5: String? = null
        var n5Label: String? = null
        var n6: String? = null
        var n6Label: String? = null
        var n7: String? = null
        var n7Label: String? = null
        var mult: String? = null
        var jackpotAmount: String? = null
        var jackpotWon: String? = null
        var secondTierAmount: String? = null
        var secondTierWon: String? = null
        var jackpotInfo: String? = null
        reader.beginObject()
        // Starts with all 32 bits set. Bits 0 to 19 stand for the twenty constructor parameters in
        // options order, and bits 20 to 31 are never cleared.
        var mask = -1
        while (reader.hasNext()) {
            // Returns the position of the next name in options, or -1 when the name is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are consumed and dropped, so extra fields in a
                    // payload do not make parsing fail.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null yields null here and still clears the bit. A null key
                    // therefore counts as supplied rather than defaulted.
                    n1 = nullableStringAdapter.fromJson(reader)
                    // If a key repeats, the later value overwrites the earlier one, and clearing
                    // an already-clear bit changes nothing.
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    n1Label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    n2 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    n2Label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    n3 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    n3Label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    n4 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    n4Label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    n5 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    n5Label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }
                10 -> {
                    n6 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }
                11 -> {
                    n6Label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000800.inv()
                }
                12 -> {
                    n7 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00001000.inv()
                }
                13 -> {
                    n7Label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00002000.inv()
                }
                14 -> {
                    mult = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00004000.inv()
                }
                15 -> {
                    jackpotAmount = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00008000.inv()
                }
                16 -> {
                    jackpotWon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00010000.inv()
                }
                17 -> {
                    secondTierAmount = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00020000.inv()
                }
                18 -> {
                    secondTierWon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00040000.inv()
                }
                19 -> {
                    jackpotInfo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00080000.inv()
                }
            }
        }
        reader.endObject()
        // 0xfff00000 is the mask with only the twelve unused high bits left set, which means every
        // one of the twenty keys was seen. If only "mult" is absent, bit 0x4000 stays set, the
        // mask is 0xfff04000, and control falls through to the reflective path.
        if (mask == 0xfff00000.toInt()) {
            // All parameters were set, invoke the constructor directly.
            return DrawResultApiModel(
                n1,
                n1Label,
                n2,
                n2Label,
                n3,
                n3Label,
                n4,
                n4Label,
                n5,
                n5Label,
                n6,
                n6Label,
                n7,
                n7Label,
                mult,
                jackpotAmount,
                jackpotWon,
                secondTierAmount,
                secondTierWon,
                jackpotInfo
            )
        }
        // The lookup needs twenty String parameters, then the int mask, then the marker class,
        // which is the shape of Kotlin's synthetic constructor for parameters with defaults.
        // getDeclaredConstructor throws NoSuchMethodException if DrawResultApiModel declares no
        // such constructor.
        val localConstructor: Constructor<DrawResultApiModel> = this.constructorRef ?:
            DrawResultApiModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For an empty object {}, the mask stays -1 and every parameter is requested as defaulted.
        // The marker argument is passed as null, as Kotlin's own calls to this constructor do.
        return localConstructor.newInstance(
            n1,
            n1Label,
            n2,
            n2Label,
            n3,
            n3Label,
            n4,
            n4Label,
            n5,
            n5Label,
            n6,
            n6Label,
            n7,
            n7Label,
            mult,
            jackpotAmount,
            jackpotWon,
            secondTierAmount,
            secondTierWon,
            jackpotInfo,
            mask,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * A null model is rejected with NullPointerException rather than written as JSON null. Callers
     * that need nulls must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DrawResultApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is emitted, even when its value is null. Null values pass through the string
        // adapter, so the writer's serializeNulls setting decides whether they appear as null or
        // are left out.
        writer.beginObject()
        writer.name("N1")
        nullableStringAdapter.toJson(writer, value_.n1)
        writer.name("N1Label")
        nullableStringAdapter.toJson(writer, value_.n1Label)
        writer.name("N2")
        nullableStringAdapter.toJson(writer, value_.n2)
        writer.name("N2Label")
        nullableStringAdapter.toJson(writer, value_.n2Label)
        writer.name("N3")
        nullableStringAdapter.toJson(writer, value_.n3)
        writer.name("N3Label")
        nullableStringAdapter.toJson(writer, value_.n3Label)
        writer.name("N4")
        nullableStringAdapter.toJson(writer, value_.n4)
        writer.name("N4Label")
        nullableStringAdapter.toJson(writer, value_.n4Label)
        writer.name("N5")
        nullableStringAdapter.toJson(writer, value_.n5)
        writer.name("N5Label")
        nullableStringAdapter.toJson(writer, value_.n5Label)
        writer.name("N6")
        nullableStringAdapter.toJson(writer, value_.n6)
        writer.name("N6Label")
        nullableStringAdapter.toJson(writer, value_.n6Label)
        writer.name("N7")
        nullableStringAdapter.toJson(writer, value_.n7)
        writer.name("N7Label")
        nullableStringAdapter.toJson(writer, value_.n7Label)
        writer.name("mult")
        nullableStringAdapter.toJson(writer, value_.mult)
        writer.name("jackpotAmount")
        nullableStringAdapter.toJson(writer, value_.jackpotAmount)
        writer.name("jackpotWon")
        nullableStringAdapter.toJson(writer, value_.jackpotWon)
        writer.name("secondTierAmount")
        nullableStringAdapter.toJson(writer, value_.secondTierAmount)
        writer.name("secondTierWon")
        nullableStringAdapter.toJson(writer, value_.secondTierWon)
        writer.name("jackpotInfo")
        nullableStringAdapter.toJson(writer, value_.jackpotInfo)
        writer.endObject()
    }

    /**
     * The 40 is only the builder's starting capacity. The result is always
     * "GeneratedJsonAdapter(DrawResultApiModel)".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DrawResultApiModel").append(')')
    }
}
